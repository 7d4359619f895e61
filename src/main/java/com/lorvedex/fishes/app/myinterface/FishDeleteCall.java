/*
 * A callback pair that reports whether a delete succeeded or failed.
 */
package com.lorvedex.fishes.app.myinterface;

public interface FishDeleteCall {
    public void deleteSucc();
    public void deleteFail();
}
