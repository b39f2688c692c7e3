/*
 * Records one API call's query, title, URL, response code and response so they can be logged
 * together.
 */
package id.fn.model;

import id.fn.controller.Common;

public class BoilerplateCheckapi {

    public String query = "";
    public String title = "";

    public String responsecode = "";
    public String response = "";
    public String url = "";
    public boolean isShowResponse = false;

    public BoilerplateCheckapi() {

    }

    public static BoilerplateCheckapi init() {
        BoilerplateCheckapi return_ = new BoilerplateCheckapi();
        return return_;
    }

    public static Common c() {
        return Common.c();
    }

    /**
     * The response body is included only when isShowResponse is true; otherwise an empty string
     * takes its place, while the other fields are always written through Common.log.
     */
    public void log() {
        String g = "";
        if (isShowResponse) {
            g = response;
        }
        Common.log(" title \n" + title + "\n url \n" + url + "\n responsecode \n" + responsecode + "\n query \n" + query + "\n isShowResponse " + isShowResponse + "\n response \n" + g + "\n");
    }
}
