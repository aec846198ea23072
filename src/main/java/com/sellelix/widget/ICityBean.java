/*
 * A read-only view of a region record: id, name, parent id and one of three level constants, which
 * CityBeanType limits int values to.
 */
package com.sellelix.widget;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface ICityBean {
    int province = 1;
    int city = 2;
    int district = 3;
    int getId();
    String getName();
    int getParentId();
    int getType();//province city district

    @IntDef({province,city,district})
    @Retention(RetentionPolicy.SOURCE)
    @interface CityBeanType{};
}
