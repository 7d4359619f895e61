/*
 * A ViewModel holding one MutableLiveData of LiveDataBean, so observers across configuration
 * changes share the same stream.
 */
package com.lorvedex.fishes.app.mylivedata;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class MessageViewModel extends ViewModel {
    private final MutableLiveData<LiveDataBean> liveData = new MutableLiveData<>();

    public MutableLiveData<LiveDataBean> getLiveData() {
        return liveData;
    }
}
