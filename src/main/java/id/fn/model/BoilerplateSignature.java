/*
 * Holds an md5 value and a signature string, both empty until a caller sets them.
 */
package id.fn.model;

import id.fn.controller.Common;

public class BoilerplateSignature {

    public BoilerplateSignature(){}

    public static BoilerplateSignature init(){
        BoilerplateSignature BoilerplateWebapi_ = new BoilerplateSignature();
        return BoilerplateWebapi_;
    }

    public String md5 = "";
    public static Common c() {
        return Common.c();
    }

    public String signature="";
}
