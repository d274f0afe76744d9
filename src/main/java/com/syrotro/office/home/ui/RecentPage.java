/*
 * Declares an empty interface, so implementing it only marks a class as this type.
 */
package com.syrotro.office.home.ui;

public interface RecentPage {
}
