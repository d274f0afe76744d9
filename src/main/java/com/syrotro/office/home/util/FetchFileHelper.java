/*
 * Declares a helper class that has no fields or methods.
 */
package com.syrotro.office.home.util;

public class FetchFileHelper
{
}
