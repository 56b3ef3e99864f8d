/*
 * Bean name generator that applies only when a component gives no explicit name. It returns the
 * fully qualified class name, e.g. com.example.UserService instead of userService.
 */
package com.miritix.framework.core.context;

import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.annotation.AnnotationBeanNameGenerator;

/**
 * <pre>
 * @function : 组件全包名扫描，通过本生成器,会将组件以包全名的方式注册到IOC容器
 * </pre>
 */
public class ClassFullNameGenerator extends AnnotationBeanNameGenerator {

	@Override
	protected String buildDefaultBeanName(BeanDefinition definition) {
		return definition.getBeanClassName();
	}
}
