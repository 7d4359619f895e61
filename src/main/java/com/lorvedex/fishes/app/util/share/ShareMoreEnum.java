/*
 * Actions for the popup's extra row; this popup only adds report and delete.
 */
package com.lorvedex.fishes.app.util.share;

public enum ShareMoreEnum {

    pass,
    refuse,
    recall,
    recommend,
    recommend_ok,
    featured,
    featured_ok,
    report,
    save,
    copy,
    notInterest,
    notLookPeople,
    delete,
    Generalize,
}
