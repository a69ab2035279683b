/*
 * Implements the platform's native-function interface on top of the Windows-specific com.ms
 * libraries (Win32 bindings, WFC registry and UI helpers, and the security policy engine). Each
 * method is a self-contained wrapper: most read the registry or profile strings, call a Win32
 * function, or launch and wait on a process, and none share state. Calls that reach outside the
 * sandbox first assert a PolicyEngine permission so the native call is allowed, and several
 * methods return "" or a fallback instead of throwing on failure.
 */
package com.genexus.platform.ie;

import com.genexus.ModelContext;
import com.genexus.RunnableThrows;
import com.genexus.platform.INativeFunctions;
import com.genexus.util.IThreadLocal;
import com.genexus.util.IThreadLocalInitializer;
import com.genexus.util.PrinterInfo;
import com.ms.security.PolicyEngine;
import com.ms.util.SystemVersionManager;
import com.ms.wfc.app.Registry;
import com.ms.wfc.app.RegistryKey;
import com.ms.wfc.app.SpecialFolder;
import com.ms.wfc.app.SystemInformation;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.Help;
import com.ms.win32.Advapi32;
import com.ms.win32.Kernel32;
import com.ms.win32.MSG;
import com.ms.win32.PROCESS_INFORMATION;
import com.ms.win32.STARTUPINFO;
import com.ms.win32.Shell32;
import com.ms.win32.User32;

import java.io.File;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

public class NativeFunctionsMS implements INativeFunctions
{
	public String getMicrosoftVMVersion() throws Exception
	{
		// Reads the value stored directly on that CLSID key under CLASSES_ROOT; a missing key
		// makes getSubKey return null and the chained call throws.
		return Registry.CLASSES_ROOT.getSubKey("CLSID\\{08B0E5C0-4FCB-11CF-AAA5-00401C608500}\\InstalledVersion", false).getValue("").toString();
	}


	public boolean removeFile(String file)
	{
		File fp = new File(file);
		// Returns true when the file is already absent or is deleted now; a file that exists but
		// cannot be deleted is queued for removal at the next boot and false is returned.
		if (fp.exists() && !fp.delete())
		{
			int MOVEFILE_DELAY_UNTIL_REBOOT = 4;
			// The high bit of GetVersion is clear on the NT family, which supports MoveFileEx with
			// a null target; the other branch writes a Rename entry to WININIT.INI instead.
			if ((Kernel32.GetVersion() & 0x80000000) == 0)
			{
				// Win NT, 2000
				Kernel32.MoveFileEx(file, null, MOVEFILE_DELAY_UNTIL_REBOOT);
			}
			else
			{
				// Win9x
				StringBuffer win_path = new StringBuffer(1024);
				Kernel32.GetWindowsDirectory(win_path, win_path.capacity());
				win_path.append(File.separator + "WININIT.INI");
				//WININIT.INI is processed at Windows startup time and "NUL" value of the
				//group "Rename" will be interpreted as "delete this file".
				Kernel32.WritePrivateProfileString("Rename", "NUL", file, win_path.toString());
			}
			return false;
		}
		return true;
	}

	public String getCurrentUser()
	{
		try
		{
			StringBuffer name = new StringBuffer();
			int buffersize[] = new int[1];
			// The first call uses an empty buffer, so it normally fails and reports the required
			// size in buffersize[0]; the buffer is grown to that size and the call repeated once.
			if (!Advapi32.GetUserName(name, buffersize))
			{
				name.ensureCapacity(buffersize[0]);
				if (!Advapi32.GetUserName(name, buffersize))
					return "";
			}
			return name.toString();
		}
		catch (Throwable e)
		{
			// Any failure, including a missing native binding, yields an empty name rather than an
			// exception.
			return "";
		}
	}

	public void doEvents()
	{
		PolicyEngine.assertPermission(com.ms.security.PermissionID.SYSTEM);

		MSG msg = new MSG();
		// 1 = PM_REMOVE
		while (User32.PeekMessage(msg, 0, 0, 0, 1))
		{
			User32.TranslateMessage(msg);
			User32.DispatchMessage(msg);
		}
	}

	public String getSunVMVersion() throws Exception
	{
		return Registry.LOCAL_MACHINE.getSubKey("SOFTWARE\\JavaSoft\\Java Runtime Environment")
									 .getValue("CurrentVersion").toString();
	}

	public String getRegistryValue(int root, String path, String value) throws Exception
	{
		RegistryKey rk = RegistryKey.getBaseKey(root);
		// A value that is not a String causes a ClassCastException here, while a missing value
		// gives null and the explicit exception below.
		String ret = (String) rk.getSubKey(path).getValue(value);
		if (ret == null)
			throw new Exception("Entry Not found!");
		return ret;
	}

	public String getDomain(String user)
	{
		try
		{
			StringBuffer domain = new StringBuffer();
			StringBuffer userbuff = new StringBuffer(user);
			StringBuffer server = new StringBuffer();
			int sid[] = new int[1];
			int SizeSID[] = new int[1];
			int SizeDomain[] = new int[1];
			int iUse[] = new int[1];

			// Same two-pass sizing as getCurrentUser: the first lookup with one-element buffers
			// reports the SID and domain sizes, then a SID array of the reported length is
			// allocated and the lookup retried.
			if (LookupAccountName(server, userbuff, sid, SizeSID, domain, SizeDomain, iUse))
				return domain.toString();

			int tempSid[] = new int[SizeSID[0]];
			domain.ensureCapacity(SizeDomain[0]);
			if (LookupAccountName(server, userbuff, tempSid, SizeSID, domain, SizeDomain, iUse))
				return domain.toString();
			else
				return "";
		}
		catch (Throwable e)
		{
			return "";
		}
	}

	public void exitApplet()
	{
	}

	public void exitAppletOnError()
	{
		PolicyEngine.assertPermission(com.ms.security.PermissionID.SYSTEM);
		// Exits with status 0 even though this is the error path.
		System.exit(0);
	}

	public int shellExecute(String path, String ad)
	{
		PolicyEngine.assertPermission(com.ms.security.PermissionID.SYSTEM);
		// 3 = SW_SHOWMAXIMIZED
		int showCommand = 3;

		// The ad argument is passed as the shell verb; the ShellExecute result is ignored and 0 is
		// always returned.
		Shell32.ShellExecute(0, ad, path, null, null, showCommand);

		return 0;
	}

	public int openDocument(String file, int show)
	{
		// 1 = SW_SHOWNORMAL, 3 = SW_SHOWMAXIMIZED
		int show_flag = 1;
		// Only show == 1 maximizes; any other value opens the window normally.
		if (show==1)
			show_flag = 3;
		PolicyEngine.assertPermission(com.ms.security.PermissionID.SYSTEM);
		int res = Shell32.ShellExecute(0, "open", file, null, null, show_flag);
		// A ShellExecute result of 2 maps to 1; every other result, including success, maps to 0.
		if (res == 2)
			return 1;
		return 0;
	}

	public void showHelp(ModelContext context, Object control, String helpFile, String keyword)
	{
		Help.showHelp((Control)control, helpFile, keyword);
	}

	public void showHelp(ModelContext context, Object control, String helpFile, int command, Object data)
	{
		Help.showHelp((Control)control, helpFile, command, data);
	}

	public String getSpecialDirectory(int special, String orig)
	{
		SpecialFolder sf = new SpecialFolder();
		// Identifiers that SpecialFolder accepts are resolved directly; of the rest, only 20 gets
		// a registry lookup, and a failed lookup or any other id falls back to orig.
		if (sf.valid(special))
			return SystemInformation.getSpecialFolderPath(special);
		else
		{
			try
			{
				// 20 = CSIDL_FONTS
				if (special == 20)
				{
					// 0x80000003 = HKEY_USERS
					return getRegistryValue(0x80000003,".DEFAULT\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders", "Fonts");
				}
			}
			catch(Exception e)
			{
			}
		}
		return orig;
	}

	static private native boolean LookupAccountName(StringBuffer lpSystemName,
													 StringBuffer lpAccountName,
													 int[]        Sid,
													 int[]        cbSid,
													 StringBuffer ReferencedDomainName,
													 int[]        cbReferencedDomainName,
													 int[]        peUse);

	/** Disable window updates */
	public boolean lockWindowUpdate(int handle)
	{
		return User32.LockWindowUpdate(handle);
	}

	/** Returns "" as the current Windows Theme is unavailable.
	 */
	public String getWindowsTheme()
	{
		return "";
	}

	public IThreadLocal newThreadLocal()
	{	return new ThreadLocalMS();
	}

	public IThreadLocal newThreadLocal( IThreadLocalInitializer inicializer )
	{	return new ThreadLocalMS( inicializer );
	}

	public String getThreadId()
	{
		PolicyEngine.assertPermission(com.ms.security.PermissionID.SYSTEM);
		return "Thread " + Kernel32.GetCurrentThreadId();
	}

	public int CAB2JAR(String archiveFile, String outFile, Hashtable manifestAttrs, String[] _outOfScope)
			throws Exception
	{
		return com.genexus.gx.deployment.CAB2JAR.CAB2JAR(archiveFile, outFile, manifestAttrs, _outOfScope);
	}

	public com.genexus.util.PrinterInfo getDefaultPrinter() throws IOException
	{
		StringBuffer defaultPrinter = new StringBuffer(255);
		// The profile entry has the form name,driver,port; when it is absent the supplied default
		// ",,," comes back unchanged and is treated as no default printer.
		Kernel32.GetProfileString("windows", "device", ",,,", defaultPrinter, 255);
		String printerStr = defaultPrinter.toString();
		if(printerStr.equals(",,,"))
			throw new IOException("DefaultPrinter not defined");
		// Splits at the first and last comma, so "P,winspool,LPT1:" gives "P", "winspool" and
		// "LPT1:"; any commas in the middle part stay in the second piece.
		return new PrinterInfo(printerStr.substring(0, printerStr.indexOf(',')),
							printerStr.substring(printerStr.indexOf(',') + 1,
												printerStr.lastIndexOf(',')),
								printerStr.substring(printerStr.lastIndexOf(',') + 1));

	}

	public void executeWithPermissions(Runnable r, int protectedMethod)
	{
		// Codes 1 and 2 assert file I/O, 6 asserts network I/O, and every other code, 7 included,
		// asserts SYSTEM before the runnable is run.
		if(protectedMethod == 1 || protectedMethod == 2)
			PolicyEngine.assertPermission(com.ms.security.PermissionID.FILEIO);
		else if(protectedMethod == 6)
			PolicyEngine.assertPermission(com.ms.security.PermissionID.NETIO);
		else if(protectedMethod == 7)
			PolicyEngine.assertPermission(com.ms.security.PermissionID.SYSTEM);
		else
			PolicyEngine.assertPermission(com.ms.security.PermissionID.SYSTEM);
		r.run();
	}

	public String getWorkstationName()
	{
		PolicyEngine.assertPermission(com.ms.security.PermissionID.SYSTEM);
		return SystemInformation.getComputerName();
	}

	public Object executeWithPermissions( RunnableThrows r, int protectedMethod ) throws Exception
	{
		// Same code-to-permission mapping as the Runnable overload; the callable's result or
		// exception passes through unchanged.
		if (protectedMethod == 1 || protectedMethod == 2)
			PolicyEngine.assertPermission(com.ms.security.PermissionID.FILEIO);
		else if(protectedMethod == 6)
			PolicyEngine.assertPermission(com.ms.security.PermissionID.NETIO);
		else if (protectedMethod == 7)
			PolicyEngine.assertPermission(com.ms.security.PermissionID.SYSTEM);
		else
			PolicyEngine.assertPermission(com.ms.security.PermissionID.SYSTEM);
		return r.run();
	}

	public Vector getRegistrySubValues( int root, String path ) throws Exception
	{
		Vector ret = new Vector();
		RegistryKey rk = RegistryKey.getBaseKey(root);
		// Only value names are collected, not subkeys or the values' data; a null result is
		// reported as a missing entry.
		String[] sret = rk.getSubKey(path).getValueNames();
		if (sret == null)
			throw new Exception("Entry not found: " + path);
		for(int i = 0; i < sret.length; i++)
			ret.addElement(sret[i]);
		return ret;
	}

	public String getProxyBypassList()
	{
		// Both proxy settings come from system properties and default to "" when unset.
		return System.getProperty("com.ms.net.proxyBypassList", "");
	}

	public String getProxyServer()
	{
		return System.getProperty("http.proxyHost", "");
	}

	public String getBuild()
	{
		return SystemVersionManager.getVMVersion().getProperty("BuildIncrement");
	}

	public boolean executeModal(String command, boolean showChild)
	{
		int CREATE_NEW_CONSOLE = 0x00000010;
		STARTUPINFO startupInfo = new STARTUPINFO();
		// 1 = STARTF_USESHOWWINDOW
		startupInfo.dwFlags = 1;
		// 1 shows the child window normally and 0 hides it; the value only takes effect because
		// dwFlags sets STARTF_USESHOWWINDOW.
		startupInfo.wShowWindow = (short) ((showChild)? 1 : 0);
		PROCESS_INFORMATION process = new PROCESS_INFORMATION();
		if (Kernel32.CreateProcess(null, command, null, null, false, CREATE_NEW_CONSOLE, 0, null, startupInfo, process))
		{
			// Waits without a timeout, first until the child is ready for input and then until it
			// exits, so the caller blocks for the child's whole lifetime; both handles are then
			// closed.
			User32.WaitForInputIdle(process.hProcess, 0xFFFFFFFF);
			Kernel32.WaitForSingleObject(process.hProcess, 0xFFFFFFFF);
			Kernel32.CloseHandle(process.hThread);
			Kernel32.CloseHandle(process.hProcess);
			return true;
		}
		// false means only that the process could not be created; the child's exit code is never
		// checked.
		return false;
	}
}
