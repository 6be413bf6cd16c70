/*
 * Has no fields or methods, so an instance carries nothing beyond its type.
 */
package com.exam.self.xfive.entity;

public class RefreshEvent {
}
