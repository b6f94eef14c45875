/*
 * Stand-in for GDT's splash ad; SplashAdLayout only holds one.
 */
package com.qq.e.ads.splash;

public class SplashAD {
}
