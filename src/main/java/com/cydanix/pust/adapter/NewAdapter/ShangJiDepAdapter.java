/*
 * Declares a class with no members, so nothing in it runs.
 */
package com.cydanix.pust.adapter.NewAdapter;

public class ShangJiDepAdapter
{
}
