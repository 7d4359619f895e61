/*
 * Lists the camera modes; contains tells whether a string exactly matches one mode's name.
 */
package com.lorvedex.fishes.app.util.constant;

public enum CameraType
{
    pictures,//拍照发布条目
    matchFish,//匹配鱼种
    measureFish;//测量鱼种

    public static boolean contains(String s)
    {
        for (CameraType key : CameraType.values())
        {
            // 进行判断
            if (key.name().equals(s))
            {
                return true;
            }
        }
        // Null or case-different input, such as "Pictures", ends here.
        return false;
    }
}
