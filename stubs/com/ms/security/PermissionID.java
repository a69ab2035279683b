/*
 * Stand-in for com.ms.security.PermissionID, outside code that this project runs on.
 */
package com.ms.security;


public class PermissionID
{
	public static PermissionID FILEIO;

	public static PermissionID NETIO;

	public static PermissionID SYSTEM;
}
