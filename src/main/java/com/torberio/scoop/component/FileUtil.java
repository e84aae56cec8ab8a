/*
 * Static file helpers for an Android app: copying bundled assets into the app's internal files
 * directory, extracting zip4j archives under a target folder, and deleting, counting, measuring,
 * creating and moving files and folders. copyFileOrDir walks asset listings recursively and hands
 * each leaf entry to copyFile, with the asset path reused as the relative destination path. Both
 * extractZipFile overloads walk the archive headers and skip any entry that isInsideDirectory
 * places outside the target. They stream each file out and close it through closeFileHandlers. The
 * public methods catch exceptions instead of throwing; those with a return value report failure as
 * false or 0.
 */
package com.torberio.scoop.component;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.StatFs;

import com.torberio.scoop.application.AppDelegate;
import com.torberio.scoop.config.Logging;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.io.inputstream.ZipInputStream;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.util.UnzipUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import org.apache.commons.io.FileUtils;

public class FileUtil {

	/**
	 * AssetManager.list returns an empty array for a plain file, so that case goes to copyFile. A
	 * folder is created first and then recursed into, so plain mkdir is enough. For example, "www"
	 * holding "index.html" and "js/app.js" creates files/www, copies index.html, creates
	 * files/www/js, then copies app.js.
	 */
	public static void copyFileOrDir(String path, Activity activity) {
		AssetManager assetManager = activity.getAssets();
		String assets[] = null;
		try {
			assets = assetManager.list(path);
			if (assets.length == 0) {
				copyFile(path, activity);
			} else {
				// Assets are read through the activity, but the destination comes from
				// AppDelegate.context.
				String fullPath = AppDelegate.context.getFilesDir().getAbsolutePath() + "/" + path;
				File dir = new File(fullPath);
				if (!dir.exists())
					dir.mkdir();
				for (int i = 0; i < assets.length; ++i) {
					copyFileOrDir(path + "/" + assets[i], activity);
				}
			}
		} catch (IOException ex) {
			
		}
	}
	
	/**
	 * Copies in 1024-byte chunks and overwrites any existing file. Failures are logged and the
	 * partial output is left in place.
	 */
	public static void copyFile(String filename, Activity activity) {
		AssetManager assetManager = activity.getAssets();
		InputStream in = null;
		OutputStream out = null;
		String newFileName = null;
		try {
			in = assetManager.open(filename);
			// The asset name is appended to the files directory with a separator between them.
			newFileName = AppDelegate.context.getFilesDir().getAbsolutePath()+ "/" + filename;
			out = new FileOutputStream(newFileName);
			byte[] buffer = new byte[1024];
			int read;
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
			// Streams are nulled after a normal close so the finally block only closes what an
			// exception left open.
			in.close();
			in = null;
			out.flush();
			out.close();
			out = null;
		} catch (Exception e) {
			Logging.setLog(Logging.LOGTYPE.error,"","copy file",e);
		} finally {
			try {
				if (in != null)
					in.close();
			} catch (IOException e) {
			}
			try {
				if (out != null)
					out.close();
			} catch (IOException e) {
			}
		}
	}
	
	
	/**
	 * The result is set by the last header that is either a file, giving true, or null, giving
	 * false; directory entries leave it unchanged. An archive of only folders therefore returns
	 * false. An exception stops the loop and returns whatever was set so far. A null password on
	 * an encrypted archive throws inside the try and is caught like any other failure.
	 */
	static public boolean extractZipFile(ZipFile zipfile,String dir,String password,boolean completeOverwrite,Context context)
	    { 
	        ZipInputStream zipIn=null;
	        OutputStream fos=null;
	        boolean result=false;
	        try
	        {
	       
	            if(zipfile.isEncrypted())
		        {
		        	zipfile.setPassword(password.toCharArray());
		        }
	            
	            List fileHeaderList = zipfile.getFileHeaders();	           	        	
	        	for(int i=0;i<fileHeaderList.size();i++)
	        	{
	        		FileHeader fileheader=(FileHeader)fileHeaderList.get(i);
	        		if(fileheader!=null)
	        		{
	        			String fileName=dir+System.getProperty("file.separator")+fileheader.getFileName();
	        			File extractedFile=new File(fileName);	        			
	        			// A canonicalisation IOException here ends the whole extraction through
	        			// the catch blocks below.
	        			if(!isInsideDirectory(dir, extractedFile))
	        			{
	        				continue;
	        			}
	        			// The target root is created only once an in-bounds entry appears.
	        			if(!new File(dir).exists())
	        			{
	        				new File(dir).mkdirs();
	        			}
	        			if(fileheader.isDirectory())
	        			{
	        				extractedFile.mkdirs();
	        			}
	        			else
	        			{
	        				File parentFolder=extractedFile.getParentFile();
	        				if(!parentFolder.exists())
	    					{
	    						parentFolder.mkdirs();
	    					}
	        				
	        				// FileOutputStream truncates an existing file of the same name.
	        				zipIn = zipfile.getInputStream(fileheader);
	        				fos = new FileOutputStream(extractedFile);
	        				int byteRead=0;
	        				byte[] buff=new byte[2024];
	        				
	        				while ((byteRead = zipIn.read(buff)) != -1)
	        				{
	        					fos.write(buff, 0, byteRead);
	        				}
	        				// Closing per entry keeps handles from piling up across iterations.
	        				// The finally block closes the same references again, and
	        				// closeFileHandlers catches any error from that.
	        				closeFileHandlers(zipIn, fos);
	        				// Copies the attributes recorded in the header onto the written file.
	        				UnzipUtil.applyFileAttributes(fileheader, extractedFile);	        				
	        				result=true;
	        			}	        				        		
	        		}
	        		else
	        		{
	        			result=false;
	        		}	        		
	        	}	        	
	        }
	        catch(ZipException e)
	        {
	            e.printStackTrace();
	        }
	        catch(FileNotFoundException e)
	        {
	            e.printStackTrace();
	        }
	        catch(IOException e)
	        {
	            e.printStackTrace();
	        }
	        catch(Exception e)
	        {
	            e.printStackTrace();
	        }
	        finally
	        {
	            try
	            {
	                closeFileHandlers(zipIn,fos);
	            }
	            catch(IOException ex)
	            {
	                ex.printStackTrace();
	            }
	        }
	        return result;
	    }
	
	/**
	 * Works like the password overload but never sets a password, and it can filter file entries
	 * by name suffix.
	 */
	static public boolean extractZipFile(ZipFile zipfile,String dir,String[] extension)
	    { 
	        ZipInputStream zipIn=null;
	        OutputStream fos=null;
	        boolean result=false;
	        try
	        {
	       
	            List fileHeaderList = zipfile.getFileHeaders();	           	        	
	        	for(int i=0;i<fileHeaderList.size();i++)
	        	{
	        		FileHeader fileheader=(FileHeader)fileHeaderList.get(i);
	        		if(fileheader!=null)
	        		{
	        			String fileName=dir+System.getProperty("file.separator")+fileheader.getFileName();
	        			File extractedFile=new File(fileName);	        			
	        			if(!isInsideDirectory(dir, extractedFile))
	        			{
	        				continue;
	        			}
	        			if(!new File(dir).exists())
	        			{
	        				new File(dir).mkdirs();
	        			}
	        			if(fileheader.isDirectory())
	        			{
	        				extractedFile.mkdirs();
	        			}
	        			else
	        			{
	        				// Parent folders are created before the suffix filter, so skipped
	        				// entries can still leave empty folders behind.
	        				File parentFolder=extractedFile.getParentFile();
	        				if(!parentFolder.exists())
	    					{
	    						parentFolder.mkdirs();
	    					}
	        				
	        				//search the extension from the list.
	        				if(extension.length>0)
	        				{
	        					boolean isRequiredFile=false;
	        					for(String ext:extension)
	        					{
	        						// This is a suffix test on the absolute path, so a folder
	        						// named "pdf" does not match "pdf".
	        						if(extractedFile.getAbsolutePath().endsWith(ext))
	        						{
	        							isRequiredFile=true;
	        						}	        						
	        					}
	        					if(!isRequiredFile)
	        					{
	        						continue;
	        					}	        					
	        				}
	        				
	        				zipIn = zipfile.getInputStream(fileheader);
	        				fos = new FileOutputStream(extractedFile);
	        				int byteRead=0;
	        				byte[] buff=new byte[2024];
	        				
	        				while ((byteRead = zipIn.read(buff)) != -1)
	        				{
	        					fos.write(buff, 0, byteRead);
	        				}
	        				closeFileHandlers(zipIn, fos);
	        				UnzipUtil.applyFileAttributes(fileheader, extractedFile);	        				
	        				result=true;
	        			}	        				        		
	        		}
	        		else
	        		{
	        			result=false;
	        		}	        		
	        	}	        	
	        }
	        catch(Exception e)
	        {
	        	Logging.setLog(Logging.LOGTYPE.error,"","extract zip file with extension.",e);
	        }
	        finally
	        {
	            try
	            {
	            	closeFileHandlers(zipIn,fos);
	            }
	            catch(IOException ex)
	            {
	            	ex.printStackTrace();
	            }
	        }
	        return result;
	    }
	
	/**
	 * Both paths are canonicalised, which resolves ".." and symbolic links. A trailing separator
	 * is forced onto the base so "/data/out" does not accept "/data/outside/x". The entry
	 * "../evil" under "/data/out" resolves to "/data/evil" and fails. The second clause accepts an
	 * entry that resolves to the base folder itself.
	 */
	private static boolean isInsideDirectory(String dir, File file) throws IOException
	{
		String basePath = new File(dir + File.separator).getCanonicalPath();
		if(!basePath.endsWith(File.separator))
		{
			basePath = basePath + File.separator;
		}
		String filePath = file.getCanonicalPath();
		return filePath.startsWith(basePath) || (filePath + File.separator).equals(basePath);
	}
	
	/**
	 * Closes the output before the input. Exceptions are logged, not rethrown, despite the throws
	 * clause.
	 */
	private static void closeFileHandlers(ZipInputStream zin,OutputStream os) throws IOException
	{
		try
		{
			if(os!=null)
			{
				os.close();
			}
			if(zin!=null)
			{
				zin.close();
			}
		}
		catch(Exception e)
		{
			Logging.setLog(Logging.LOGTYPE.error,"","closefileHandler",e);
		}
	}
	
	/**
	 * Depth-first deletion. It returns false at the first child that cannot be deleted and leaves
	 * the remaining children untouched. If list() returns null, the resulting exception is
	 * swallowed and deletion of dir itself is still tried. A plain file is simply deleted.
	 */
	public static boolean deleteDir(File dir) {
		try
		{
		    if (dir.isDirectory()) {
		        String[] children = dir.list();
		        for (int i = 0; i < children.length; i++) {
		            boolean success = deleteDir(new File(dir, children[i]));
		            if (!success) {
		                return false;
		            }
		        }
		    }	
		}
		catch(Exception ex)
		{
			
		}
	    // The directory is now empty so delete it
	    return dir.delete();
	}
	
	/**
	 * Returns false for a missing file as well as for a failed delete.
	 */
	public static boolean deleteFile(File f) {
		boolean deleted=false;
		try
		{
		    if (f.exists()) {
		        deleted = f.delete();
		    }	
		}
		catch(Exception ex)
		{
			
		}
	    return deleted;
	}
	
	/**
	 * The cast to long before multiplying avoids int overflow: 1,000,000 blocks of 4096 bytes is
	 * 4,096,000,000, past the int maximum. A negative product has its sign flipped, and any
	 * failure returns 0.
	 */
	public static long spaceAvailable(String sdDir){
		long blocks = 0;
		try
		{
		StatFs stat = new StatFs(sdDir);
		blocks = stat.getAvailableBlocks() * (long)stat.getBlockSize();
		if(blocks<0){
			blocks = -1*blocks;
			}	
		}
		catch(Exception ex)
		{	
		}
		return blocks ;
	}
	
	/**
	 * Counts only the direct entries, files and subfolders alike. listFiles returns null for a
	 * missing path or a non-folder, and the exception that follows is logged and gives 0.
	 */
	public static int fileCount(String directoryName) {
	    File directory = null;
	    int count=0;
	    try
		{
	    directory = new File(directoryName);
	    count=directory.listFiles().length;
		}
		catch(Exception ex)
		{
			Logging.setLog(Logging.LOGTYPE.error,"","file count. ",ex);
		}

	    return count;
	  }
	
	public static boolean defaultCreateFolder() {
		boolean result=false;
		try
		{
			
			File fileFolderJavascript=new File(AppDelegate.context.getFilesDir().getAbsolutePath()+".scoop_android/");
			// mkdir creates only the last path segment. It returns false if the folder already
			// exists or its parent is missing.
			result=fileFolderJavascript.mkdir();
			
		}
		catch (Exception e) {
			
		}
		return result;
		
	}
	
	/**
	 * Uses the same path prefix as defaultCreateFolder. It returns false when the file already
	 * exists, and true after a creation attempt that did not throw.
	 */
	public static boolean createNoMediaFile()
	{
		File noMediaFile=new File(AppDelegate.context.getFilesDir().getAbsolutePath()+".scoop_android/.nomedia");
		boolean result=false;
		if(!noMediaFile.exists())
		{
			try
			{
				noMediaFile.getParentFile().mkdirs();
				noMediaFile.createNewFile();
				result=true;
			}
			catch(Exception ex)
			{
				Logging.setLog(Logging.LOGTYPE.error,"","create no media file",ex);
			}
		}
		return result;
	}
	
	
	/**
	 * Commons IO places the source inside the destination, so source "/a/x" and destination "/b"
	 * end up at "/b/x". The true argument creates the destination if needed, and any exception
	 * gives false.
	 */
	public static boolean moveDirectory(String source,String destination)
	{
		
		File sourceFolder = new File(source);
		File destinationFolder = new File(destination);
		try 
		{
			FileUtils.moveDirectoryToDirectory(sourceFolder, destinationFolder, true);
			return true;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
		
	}
}
