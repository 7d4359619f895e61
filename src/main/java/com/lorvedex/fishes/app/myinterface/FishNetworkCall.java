/*
 * A callback pair: success delivers a JSON string, failure an error text.
 */
package com.lorvedex.fishes.app.myinterface;

public interface FishNetworkCall {
    void onSucc(String json);
    void onFail(String errStr);
}
