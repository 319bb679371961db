/*
 * Describes one selectable product option: a display name, the lookup key, and its value choices.
 */
package com.zenvara.android.allset.mall.GoodDetail.model;

import java.util.List;

public class GoodProperty {

	public String name;

	public String key;

	public List<String> values;

}
