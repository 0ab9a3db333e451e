/*
 * Declares a class with no members, so it holds no state or behaviour.
 */
package com.zendevik.huishengmiao.utils;

public class OfflineCacheInterceptor {
}
