/*
 * Stand-in for com.ms.security.PermissionID, outside code that this project runs on.
 * The kinds of permission that the code asserts before it reaches outside the sandbox.
 */
package com.ms.security;


public class PermissionID
{
	public static final PermissionID FILEIO = new PermissionID();

	public static final PermissionID NETIO = new PermissionID();

	public static final PermissionID SYSTEM = new PermissionID();
}
