package com.lorvedex.fishes.app.bean;

import java.util.List;

/**
 * A page of baits, {code, data}, with the items of FishAnalysisModel.
 */
public class FishBaits {
    private int code;
    private List<FishAnalysisModel.DataBean.FishBaitsBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<FishAnalysisModel.DataBean.FishBaitsBean> getData() {
        return data;
    }

    public void setData(List<FishAnalysisModel.DataBean.FishBaitsBean> data) {
        this.data = data;
    }
}
