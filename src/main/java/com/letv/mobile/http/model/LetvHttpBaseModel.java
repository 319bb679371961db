package com.letv.mobile.http.model;

/**
 * Base class of the models parsed from responses.
 */
public class LetvHttpBaseModel {
}
