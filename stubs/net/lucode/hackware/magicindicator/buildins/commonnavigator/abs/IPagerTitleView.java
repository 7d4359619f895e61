// Stand-in for MagicIndicator's ...commonnavigator.abs.IPagerTitleView (an AAR-only library): a tab
// title that hears when it is selected or deselected and how far the pager has entered or left it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
