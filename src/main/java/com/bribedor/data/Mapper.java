/*
 * Converts one value of type From into a value of type To.
 */
package com.bribedor.data;

public interface Mapper<From, To> {

  To map(From from);
}
