/*
 * Wraps OkHttp for an Android app: it builds query-string URLs from JSON, sends asynchronous GET
 * and POST requests, and downloads images to files. Each method that sends a request creates a new
 * OkHttpClient and enqueues the call, so results arrive on OkHttp's background thread. A Callback
 * then forwards them to an InterfaceCallbackOkhttp as onSuccess(code, body or file path) or
 * onFailure(message). setOkhttpGetAndPost and setOkhttpPostPlain both hand their callback to
 * okHttpClient_call, which picks between a ready-made request, a GET and a POST. The two download
 * methods decode the body as a Bitmap and re-encode it as PNG or JPEG into a file.
 */
package id.fn.library;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;

import id.fn.controller.Common;
import id.fn.model.InterfaceCallbackOkhttp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.util.Iterator;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class LibOkhttp {
    public LibOkhttp(){

    }


    /**
     * Returns a new instance on every call; instances have no fields of their own, so any instance
     * behaves the same.
     */
    public static LibOkhttp init(){
        LibOkhttp LibOkhttp_ = new LibOkhttp();
        return LibOkhttp_;
    }
    /**
     * Shortcut to the shared Common object that the request methods use for logging.
     */
    public static Common c(){
        return Common.c();
    }
    /**
     * The response callbacks read the body only when the status equals this value (HTTP OK); any
     * other code reaches onSuccess with an empty string.
     */
    public static final int HttpResponseNormal = 200;

    private static final String CONTENT_TYPE_HEADER_NAME = "Content-Type";
    private static final String CONTENT_TYPE_HEADER_VALUE = "application/x-www-form-urlencoded";
    private static final String CACHE_CONTROL = "Cache-Control"; // name of cache control header
    private static final String CONTENT_NO_CACHE = "no-cache";

    /**
     * Format selectors for the download methods; writefile checks for exactly these two values.
     */
    public static int type_png = 0;
    public static int type_jpg = 1;

    /**
     * format url
     * @param JSONObject_
     * @param url
     * @return
     */
    public static String doQueryHttpGet(Activity Activity_,JSONObject JSONObject_,String url){
        String return_ = "";
        try{
            Iterator<String> keys = JSONObject_.keys();
            HttpUrl.Builder httpBuilder = HttpUrl.parse(url).newBuilder();
            while(keys.hasNext()) {
                String key = keys.next();

                try {
                    // Missing values become "", and an exception for one key is swallowed so the
                    // remaining keys are still added.
                    httpBuilder.addQueryParameter(key, JSONObject_.optString(key, ""));
                } catch (Exception e) {
                }

            }
            // The request is never sent; it is built only to read back the normalised URL, so its
            // cache setting has no effect on the result.
            Request request = new Request.Builder().cacheControl(new CacheControl.Builder().noCache().build())
                    .url(httpBuilder.build())
                    .build();

            return_ = request.url().toString();
        }catch (Exception e){

        }
        return return_;
    }
    /**
     * default header
     */
    static public  Headers getHeaders(){
        // Default headers: a form-encoded Content-Type and Cache-Control: no-cache.
        Headers.Builder headerBuilder = new Headers.Builder()
                .add(CONTENT_TYPE_HEADER_NAME, CONTENT_TYPE_HEADER_VALUE)
                .add(CACHE_CONTROL, CONTENT_NO_CACHE);
        return headerBuilder.build();
    }

    /**
     * Flattens headers into a log string such as
     * "i:0,n:Content-Type,v:text/html,i:1,n:Server,v:x". A null argument is caught and yields "".
     */
    public static String printHeader(Headers Headers_){
        String n = "";
        String s = "";
        String v = "";

        try{
            for (int i = 0; i < Headers_.names().size(); i++){
                n = Headers_.name(i);
                v = Headers_.value(i);
                s = s +"i:"+i+",n:"+n+",v:"+v+",";
            }
            // Drops the trailing comma. With no headers, substring(0, -1) throws and the catch
            // leaves s as "".
            s = s.substring(0, s.length() - 1);
        }catch (Exception e){

        }
        return s;
    }
    public static String folderbt= "/bt";
    /**
     * Saves the downloaded image in the shared public Pictures directory under a name built from
     * the package name and an identifier kept in encrypted preferences. On success it reports the
     * absolute path through onSuccess(0, path).
     */
    public void downloadImage(String url, final Activity Activity_, final int type, final InterfaceCallbackOkhttp InterfaceOkhttp_) {
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(url)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            // Per-call state of this callback: type_l holds the requested format, and File_l is
            // set by writefile.
            File File_l = null;
            int type_l = type;
            @Override
            public void onFailure(Call call, final IOException e) {
                if(InterfaceOkhttp_ != null){
                    InterfaceOkhttp_.onFailure(""+e);
                }
            }

            // mkdir creates only the last directory level, and its result is not checked; any
            // problem shows up when the stream is opened.
            public void writefile( Bitmap bitmap){
                String APP_DB_PATH = "" +Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                File File_p = new File(APP_DB_PATH);
                if(!File_p.exists()){
                    File_p.mkdir();
                }
                // Passes an empty value with Common.get_id. The EEXIST branch below passes a new
                // random string with Common.set_id and then calls writefile again, so the retry
                // builds its name from what this call returns afterwards.
                String str_idfn = Common.setget_preference_str_crypt("",Activity_, Common.get_id,"idfn20igfnam038e");
                String name = Activity_.getPackageName();
                // For package "a.b" and identifier "xyz1" the file is "a.b.sig-xyz1.png".
                File_l = new File(APP_DB_PATH, name+".sig-"+str_idfn+".png");
                FileOutputStream fileOutputStream_Gambar = null;
                try{
                    fileOutputStream_Gambar = new FileOutputStream(File_l);

                    // The return value of compress is ignored, so onSuccess is reported as soon as
                    // compress returns.
                    if (type_l == type_jpg) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream_Gambar);
                    } else if (type_l == type_png) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream_Gambar);
                    }

                    if(InterfaceOkhttp_ != null){
                        InterfaceOkhttp_.onSuccess(0,File_l.getAbsolutePath());
                    }
                } catch (Exception e) {
                    String err = ""+e;
                    // If the exception text contains EEXIST, a new identifier is stored and
                    // writefile recurses. Any other error goes to onFailure.
                    if(err.contains("EEXIST")){
                        Common.setget_preference_str_crypt(Common.getRandomStringP(4,4),Activity_, Common.set_id,"idfn20igfnam038e");
                        /**
                         * already exist , re create
                         */
                        writefile(bitmap);
                    }else{
                        if(InterfaceOkhttp_ != null){
                            InterfaceOkhttp_.onFailure(""+e);
                        }
                    }
                } finally {
                    // A close error is also reported, so one download can produce onSuccess
                    // followed by onFailure.
                    try {
                        if(fileOutputStream_Gambar != null) {
                            fileOutputStream_Gambar.close();
                        }

                    } catch (IOException e) {
                        if(InterfaceOkhttp_ != null){
                            InterfaceOkhttp_.onFailure(""+e);
                        }
                    }
                }
            }
            @Override
            public void onResponse(Call call, Response response) {
                // decodeStream returns null for data it cannot decode. compress then throws inside
                // writefile's try, and the error reaches onFailure.
                if (response.isSuccessful()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                    writefile(bitmap);

                } else {
                    // A non-2xx status is reported with an empty message; the status code is not
                    // passed on.
                    if(InterfaceOkhttp_ != null){
                        InterfaceOkhttp_.onFailure("" );
                    }
                }
            }
        });
    }
    /**
     * Like downloadImage, but it writes to the app cache directory plus folderimage and names the
     * file after the last segment of the URL path. An existing file with that name is overwritten.
     */
    public void downloadImagesavetemporary(String url, final Activity Activity_, final  String folderimage, final InterfaceCallbackOkhttp InterfaceOkhttp_) {
        int typef = type_png;
        String bu = "";
        try{
            // The extension is tested on the raw url, query included, and defaults to PNG. For
            // example, ".../a.JPG?x=1" gives "a.JPG?x=1", which contains ".jpg", so JPEG is used.
            // In "a.png.jpg" the ".jpg" test runs first and wins.
            String[] sb = url.split("/");
            bu =""+sb[sb.length-1];
            Common.log( bu);
            if(!TextUtils.isEmpty(bu)){
                if(bu.toLowerCase().contains(".jpg")){
                    typef = type_jpg;
                }else if(bu.toLowerCase().contains(".jpeg")){
                    typef = type_jpg;
                }else if(bu.toLowerCase().contains(".png")){
                    typef = type_png;
                }
            }
        }catch (Exception e){
            Common.log( bu);
        }
        final int type = typef;
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(url)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            File File_l = null;
            int type_l = type;
            @Override
            public void onFailure(Call call, final IOException e) {
                if(InterfaceOkhttp_ != null){
                    InterfaceOkhttp_.onFailure(""+e);
                }
            }

            public void writefile( Bitmap bitmap){
                // folderimage is appended directly to the cache path, so it needs a leading
                // separator: "/img" gives "<cache>/img".
                String APP_DB_PATH = "" +Activity_.getCacheDir()+folderimage;
                File File_p = new File(APP_DB_PATH);
                if(!File_p.exists()){
                    File_p.mkdir();
                }
                String str_idfn ="";
                try{
                    // The file name comes from the parsed URI path, so the query is excluded. If
                    // parsing fails, the name stays "", the target is the folder itself, and
                    // opening it for writing fails into onFailure.
                    URI uri = new URI(url);
                    String[] sb = uri.getPath().split("/");
                    str_idfn = ""+sb[sb.length -1];
                }catch (Exception e){

                }

                File_l = new File(APP_DB_PATH, str_idfn);
                FileOutputStream fileOutputStream_Gambar = null;
                try{
                    fileOutputStream_Gambar = new FileOutputStream(File_l);

                    if (type_l == type_jpg) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream_Gambar);
                    } else if (type_l == type_png) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream_Gambar);
                    }

                    if(InterfaceOkhttp_ != null){
                        InterfaceOkhttp_.onSuccess(0,File_l.getAbsolutePath());
                    }
                } catch (Exception e) {
                    // Unlike downloadImage, there is no retry here; every write error goes to
                    // onFailure.
                    if(InterfaceOkhttp_ != null){
                        InterfaceOkhttp_.onFailure(""+e);
                    }
                } finally {
                    try {
                        if(fileOutputStream_Gambar != null) {
                            fileOutputStream_Gambar.close();
                        }

                    } catch (IOException e) {
                        if(InterfaceOkhttp_ != null){
                            InterfaceOkhttp_.onFailure(""+e);
                        }
                    }
                }
            }
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                    writefile(bitmap);

                } else {
                    if(InterfaceOkhttp_ != null){
                        InterfaceOkhttp_.onFailure("" );
                    }
                }
            }
        });
    }
    /**
     * Sends a no-cache GET. If building the request throws (for example on a malformed url), the
     * error is only logged and neither callback fires.
     */
    public void okHttpClient_callpastebin(String url, final InterfaceCallbackOkhttp InterfaceOkhttp_){
        Callback Callback_ = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if(InterfaceOkhttp_ != null){
                    InterfaceOkhttp_.onFailure( e.toString());
                }
            }
            @Override
            public void onResponse(Call Call_, Response Response_) throws IOException {
                // With a null listener the response is left unread.
                if(InterfaceOkhttp_ != null){
                    String return_ = "";
                    if(Response_.code() == 200){
                        // string() reads the whole body into memory and closes it.
                        return_ = Response_.body().string();
                    }
                    InterfaceOkhttp_.onSuccess(Response_.code(),return_);
                }
            }
        };


        OkHttpClient OkHttpClient_p = new OkHttpClient();
        String url_f = url;
        c().log("okHttpClient_callpastebin " +url_f);
        try{
            Request Request_f = new Request.Builder().cacheControl(new CacheControl.Builder().noCache().build())
                    .url(url_f)
                    .build();
            OkHttpClient_p.newCall(Request_f).enqueue(Callback_);
        }catch (Exception e){
            c().log("okHttpClient_call e " +e);
        }
    }



    /**
     * Returns without doing anything when Callback_ is null. If Request_ is given it is sent
     * unchanged and url is used only for the log. Otherwise RequestBody_ chooses between a GET
     * (null) and a POST, both with no-cache.
     */
    public void okHttpClient_call(String url,Callback Callback_, RequestBody RequestBody_,Request Request_){
        boolean b_OnGet_ = false;

        if(Callback_!=null){
            b_OnGet_= true;
        }

        if(!b_OnGet_){
            return;
        }

        OkHttpClient okHttpClient = new OkHttpClient();
        String url_f = url;
        c().log("okHttpClient_call " +url_f);
        try{
            Request Request_f = Request_;
            if(Request_ == null){
                if(RequestBody_ ==null){
                    Request_f = new Request.Builder().cacheControl(new CacheControl.Builder().noCache().build())
                            .url(url_f)
                            .build();
                }else{
                    Request_f = new Request.Builder().cacheControl(new CacheControl.Builder().noCache().build())
                            .url(url_f)
                            .post(RequestBody_)
                            .build();
                }
            }
            okHttpClient.newCall(Request_f).enqueue(Callback_);
        }catch (Exception e){
            c().log("okHttpClient_call e " +e);
        }


    }
    /**
     * A null RequestBodyPost_ makes this a GET, and any other value makes it a POST, through
     * okHttpClient_call. Headers_ and str_log_header are only written to the log.
     */
    public void setOkhttpGetAndPost(String url,final Headers Headers_,final String str_log_header,RequestBody RequestBodyPost_,final InterfaceCallbackOkhttp InterfaceOkhttp_){
        Callback Callback_ = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if(InterfaceOkhttp_  != null){
                    InterfaceOkhttp_.onFailure(e.toString());
                }
            }

            @Override
            public void onResponse(Call Call_, Response Response_) throws IOException {
                String return_ = "";
                if(Response_.code() == HttpResponseNormal){
                    return_ = Response_.body().string();
                }
                if(InterfaceOkhttp_ != null){
                    InterfaceOkhttp_.onSuccess(Response_.code(),return_);
                }
            }
        };

        if((Headers_!=null)){
            c().log("printHeader " +printHeader(Headers_));
            c().log("str_log_header "+str_log_header);
            c().log("Headers_ "+ Headers_);
        }

        MediaType mediaType = MediaType.parse("text/plain; charset=utf-8");

        // Passing a null request makes okHttpClient_call build the request from url and the body.
        okHttpClient_call(url,Callback_,RequestBodyPost_,null);

    }
    /**
     * plain post
     * @param url
     * @param Headers_
     * @param response
     * @param InterfaceOkhttp_
     */
    public void setOkhttpPostPlain(String url,final Headers Headers_,final String str_log_header,String response,final InterfaceCallbackOkhttp InterfaceOkhttp_){
        Callback Callback_ = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if(InterfaceOkhttp_ != null){
                    InterfaceOkhttp_.onFailure(e.toString());
                }
            }

            @Override
            public void onResponse(Call Call_, Response Response_) throws IOException {
                if(InterfaceOkhttp_ != null) {
                    String return_ = "";
                    if (Response_.code() == HttpResponseNormal) {
                        return_ = Response_.body().string();
                    }
                    InterfaceOkhttp_.onSuccess(Response_.code(), return_);
                }

            }

        };

        // These logs run unconditionally. Headers_ must not be null, because .headers(Headers_)
        // below is outside any try and would throw to the caller.
        c().log("printHeader " +printHeader(Headers_));
        c().log("str_log_header "+str_log_header);
        c().log("Headers_ "+ Headers_);

        MediaType mediaType = MediaType.parse("text/plain; charset=utf-8");
        // The response string becomes a text/plain UTF-8 request body.
        Request Request_ = new Request.Builder().cacheControl(new CacheControl.Builder().noCache().build())
                .url(url)
                .headers(Headers_)
                .post(RequestBody.create(mediaType,response))
                .build();

        // The prebuilt request is sent; url is passed only for okHttpClient_call's log line.
        okHttpClient_call(url,Callback_,null,Request_);


    }


}
