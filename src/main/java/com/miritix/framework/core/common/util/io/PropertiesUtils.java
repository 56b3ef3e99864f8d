/*
 * Loads a properties file from the classpath by resource name through Spring; a resource that
 * cannot be found or read surfaces as an IOException.
 */
package com.miritix.framework.core.common.util.io;

import java.io.IOException;
import java.util.Properties;

import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.support.PropertiesLoaderUtils;

/**
 * 读取 classpath 下的 properties 文件.
 */
public abstract class PropertiesUtils {

	public static Properties loadProperties(String resourceName) throws IOException {
		return PropertiesLoaderUtils.loadProperties(new ClassPathResource(resourceName));
	}
}
