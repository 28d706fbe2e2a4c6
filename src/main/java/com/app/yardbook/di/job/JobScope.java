package com.app.yardbook.di.job;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Objects bound to this scope live as long as one JobComponent.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface JobScope {
}
