/*
 * Empty class that declares no fields, methods or constructors of its own.
 */
package com.app.yardbook;

public class DataBindingInfo {
}
