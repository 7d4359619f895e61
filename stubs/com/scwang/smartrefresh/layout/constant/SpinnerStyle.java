// Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.constant.SpinnerStyle (an
// AAR-only library): how a header moves as it is pulled (Translate: it slides in with the content).
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate,
    Scale,
    FixedBehind,
    FixedFront,
    MatchLayout
}
