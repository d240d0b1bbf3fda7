/*
 * Makes a fragment for one message type, with the type string kept in its arguments bundle, and
 * inflates the shared message layout.
 */
package com.dd2007.app.baiXingDY.MVP.fragment.message;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dd2007.app.baiXingDY.R;

/**
 * The messages of one type: "0" all, "1" property notices, "2" system messages, "3" order notices.
 */
public class MessageTypeFragment extends Fragment {
    /**
     * Arguments survive the system recreating the fragment, which a constructor parameter would
     * not.
     */
    public static MessageTypeFragment newInstance(String type) {
        MessageTypeFragment fragment = new MessageTypeFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // false leaves it to the fragment manager to add the view to the container.
        return inflater.inflate(R.layout.fragment_message_type, container, false);
    }
}
