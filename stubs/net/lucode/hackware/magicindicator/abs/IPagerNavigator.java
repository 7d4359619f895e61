// Stand-in for MagicIndicator's net.lucode.hackware.magicindicator.abs.IPagerNavigator (an AAR-only
// library): what a MagicIndicator shows; it hears of the pager's scrolls and selection.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();
}
