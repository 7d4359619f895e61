/*
 * Abstract fragment type through which a caller hands grouped recognition records to any subclass
 * by calling updata.
 */
package com.lorvedex.fishes.app.ui.fragment;

import androidx.fragment.app.Fragment;

import com.lorvedex.fishes.app.db.app.model.RecognizeFishRecord;

import java.util.List;

public abstract class UserInfoContentBaseFragment extends Fragment {
    public abstract void updata(List<List<RecognizeFishRecord>> datas,List<List<RecognizeFishRecord>> person);
}
