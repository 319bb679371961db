package com.letv.mobile.http.parameter;

import java.util.HashMap;

/**
 * Request parameters by name. Subclasses add their own in combineParams.
 */
public class LetvBaseParameter extends HashMap<String, Object> {

    public LetvBaseParameter combineParams() {
        return this;
    }
}
