/*
 * Model for the search screen that only passes the class name up to BaseModel and sends no
 * requests of its own.
 */
package com.dd2007.app.baiXingDY.MVP.activity.search;

import com.dd2007.app.baiXingDY.base.BaseModel;

public class SearchModel extends BaseModel implements SearchContract.Model {

    public SearchModel(String className) {
        super(className);
    }
}
