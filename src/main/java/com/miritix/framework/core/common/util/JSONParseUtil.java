/*
 * Serializes any bean to a JSON string with the json-lib library, through a single shared
 * instance. Each parse call registers a Date value processor and a filter that drops null-valued
 * properties on one static JsonConfig. It then picks an array or an object conversion by the
 * bean's type.
 */
package com.miritix.framework.core.common.util;

import java.util.Collection;
import java.util.Date;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import net.sf.json.JsonConfig;
import net.sf.json.util.PropertyFilter;

public class JSONParseUtil implements ParseUtil {

	/**
	 * Shared by every call and reconfigured on each parse, so all calls use and reset the same
	 * settings.
	 */
	private static final JsonConfig jsonConfig = new JsonConfig();

	private JSONParseUtil() {
	}

	private static final JSONParseUtil instance = new JSONParseUtil();

	public static JSONParseUtil getInstance() {
		return instance;
	}

	@Override
	public String parse(Object bean) {
		jsonConfig.registerJsonValueProcessor(Date.class,
				new JsonDateValueProcessor());

		// skip properties whose value is null
		jsonConfig.setJsonPropertyFilter(new PropertyFilter() {
			@Override
			public boolean apply(Object source, String name, Object value) {
				if (value == null) {
					return true;
				}
				return false;
			}
		});

		String json = null;
		if (bean != null) {
			// Collections and object arrays become a JSON array; other values go to JSONObject.
			if (bean instanceof Collection || bean instanceof Object[]) {
				json = JSONArray.fromObject(bean, jsonConfig).toString();
			} else {
				json = JSONObject.fromObject(bean, jsonConfig).toString();
			}
		}

		// A null bean yields the empty object {} rather than null.
		return json == null ? "{}" : json;
	}

}
