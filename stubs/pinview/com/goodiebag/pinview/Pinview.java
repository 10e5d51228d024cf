package com.goodiebag.pinview;

/**
 * Stand-in for com.goodiebag:pinview's Pinview, which no registry here serves. The app only
 * declares a field of this type, so the stand-in is the type alone.
 */
public class Pinview {
}
