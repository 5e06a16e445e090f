// Stand-in for the OkGo 3 library (com.lzy.okgo.convert.StringConvert): reads the body as a String.
package com.lzy.okgo.convert;

import okhttp3.ResponseBody;

public class StringConvert implements Converter<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        try {
            // okhttp decodes with the charset of the Content-Type, UTF-8 when none is given.
            return body.string();
        } finally {
            response.close();
        }
    }
}
