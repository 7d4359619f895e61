// Stand-in for MagicIndicator's ...commonnavigator.abs.IMeasurablePagerTitleView (an AAR-only
// library): a tab title that tells where its content (the text) lies, for indicators that wrap it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
