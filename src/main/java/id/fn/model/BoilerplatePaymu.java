/*
 * Pairs a payment reference with an array of BoilerplateItemRView rows, each behind a plain getter
 * and setter. The array starts as null, and the setter keeps the caller's array itself, so later
 * changes to it show through the getter.
 */
package id.fn.model;

import id.fn.controller.Common;

public class BoilerplatePaymu {

    public BoilerplatePaymu(){}

    public static BoilerplatePaymu init(){
        BoilerplatePaymu BoilerplateWebapi_ = new BoilerplatePaymu();
        return BoilerplateWebapi_;
    }

    public static Common c() {
        return Common.c();
    }

    private BoilerplateItemRView[] BoilerplateItemRView_ = null;
    private String reference = "";

    public BoilerplateItemRView[] getBoilerplateItemRView_() {
        return BoilerplateItemRView_;
    }

    public void setBoilerplateItemRView_(BoilerplateItemRView[] boilerplateItemRView_) {
        BoilerplateItemRView_ = boilerplateItemRView_;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }
}
