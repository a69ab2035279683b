/*
 * Stand-in for com.ms.security.PolicyEngine, outside code that this project runs on.
 * This system has no such sandbox, so every assertion is granted.
 */
package com.ms.security;


public class PolicyEngine
{
	public static void assertPermission(PermissionID permission)
	{
	}
}
