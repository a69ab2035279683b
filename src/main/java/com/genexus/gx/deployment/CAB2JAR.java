package com.genexus.gx.deployment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/** Turns a Microsoft Cabinet file (one cabinet, folders stored or MSZIP-compressed) into a JAR. */
public class CAB2JAR
{
	/**
	 * Writes to outFile a JAR whose manifest holds manifestAttrs and which holds every file of the
	 * cabinet archiveFile but those named in outOfScope. Returns 0 when done; on any failure it prints
	 * why to System.err, deletes outFile if it created it and returns 1.
	 */
	public static int CAB2JAR(String archiveFile, String outFile, Hashtable manifestAttrs, String[] outOfScope)
	{
		boolean created = false;
		try
		{
			byte[] bytes = Files.readAllBytes(Paths.get(archiveFile));
			ByteBuffer cab = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
			// CFHEADER: "MSCF", ..., coffFiles at 16, cFolders at 26, cFiles at 28, flags at 30
			if (bytes.length < 36 || cab.getInt(0) != 0x4643534D)
				throw new IOException(archiveFile + " is not a Cabinet file");
			int flags = cab.getShort(30);
			if ((flags & 3) != 0)
				throw new IOException(archiveFile + " is part of a set of cabinets, which is not supported");
			int folderReserve = 0, dataReserve = 0;
			cab.position(36);
			if ((flags & 4) != 0)
			{
				int headerReserve = cab.getShort() & 0xFFFF;
				folderReserve = cab.get() & 0xFF;
				dataReserve = cab.get() & 0xFF;
				cab.position(cab.position() + headerReserve);
			}
			byte[][] folders = new byte[cab.getShort(26) & 0xFFFF][];
			for (int i = 0; i < folders.length; i++)
			{
				// CFFOLDER: offset of its first CFDATA, count of CFDATA, compression
				ByteBuffer data = cab.duplicate().order(ByteOrder.LITTLE_ENDIAN).position(cab.getInt());
				int blocks = cab.getShort() & 0xFFFF;
				folders[i] = readFolder(data, blocks, cab.getShort() & 0x0F, dataReserve);
				cab.position(cab.position() + folderReserve);
			}

			Manifest manifest = new Manifest();
			manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
			for (Object attr : manifestAttrs.entrySet())
				manifest.getMainAttributes().putValue(((Map.Entry) attr).getKey().toString(), ((Map.Entry) attr).getValue().toString());
			ArrayList excluded = new ArrayList();
			for (String name : outOfScope)
				excluded.add(name.replace('\\', '/'));
			FileOutputStream file = new FileOutputStream(outFile);
			created = true;
			try (JarOutputStream jar = new JarOutputStream(file, manifest))
			{
				cab.position(cab.getInt(16));
				for (int i = cab.getShort(28) & 0xFFFF; i > 0; i--)
				{
					// CFFILE: size, offset in its folder, folder, date, time, attributes, name
					int size = cab.getInt(), offset = cab.getInt(), folder = cab.getShort() & 0xFFFF;
					int date = cab.getShort() & 0xFFFF, time = cab.getShort() & 0xFFFF, attributes = cab.getShort();
					int end = cab.position();
					while (bytes[end] != 0)
						end++;
					String name = new String(bytes, cab.position(), end - cab.position(),
							(attributes & 0x80) != 0 ? StandardCharsets.UTF_8 : StandardCharsets.ISO_8859_1).replace('\\', '/');
					cab.position(end + 1);
					if (excluded.contains(name))
						continue;
					JarEntry entry = new JarEntry(name);
					entry.setTime(LocalDateTime.of(1980 + (date >> 9), date >> 5 & 15, date & 31, time >> 11, time >> 5 & 63, (time & 31) * 2)
							.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
					jar.putNextEntry(entry);
					jar.write(folders[folder], offset, size);
				}
			}
			return 0;
		}
		catch (Exception e)
		{
			System.err.println("CAB2JAR: " + e);
			if (created)
				new File(outFile).delete();
			return 1;
		}
	}

	/** The uncompressed bytes of a folder: its CFDATA blocks, stored (0) or MSZIP (1). */
	private static byte[] readFolder(ByteBuffer cab, int blocks, int compression, int reserve) throws IOException, DataFormatException
	{
		if (compression > 1)
			throw new IOException("Cabinet compression " + (compression == 2 ? "Quantum" : compression == 3 ? "LZX" : "type " + compression) + " is not supported, only none and MSZIP");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] previous = null;
		for (int i = 0; i < blocks; i++)
		{
			// CFDATA: checksum, compressed size, uncompressed size, reserve, data
			cab.getInt();
			byte[] data = new byte[cab.getShort() & 0xFFFF];
			byte[] block = new byte[cab.getShort() & 0xFFFF];
			cab.position(cab.position() + reserve);
			cab.get(data);
			if (compression == 0)
				block = data;
			else
			{
				// An MSZIP block is "CK" and a deflate stream that may refer back to the previous block.
				if (data.length < 2 || data[0] != 'C' || data[1] != 'K')
					throw new IOException("Bad MSZIP block " + i);
				Inflater inflater = new Inflater(true);
				if (previous != null)
					inflater.setDictionary(previous);
				inflater.setInput(data, 2, data.length - 2);
				int length = inflater.inflate(block);
				inflater.end();
				if (length != block.length)
					throw new IOException("Bad MSZIP block " + i);
			}
			out.write(block);
			previous = block;
		}
		return out.toByteArray();
	}
}
