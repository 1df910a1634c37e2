/*
 * Wraps a TCP socket that the constructor opens from a host name and port, plus public input and
 * output data streams that this class never creates itself, so close() and the stream getters must
 * allow for them being null.
 */
package kr.cyretro.atlantruck.jni;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

public class MpsSocket 
{	
	private String sDNS;

	private int port;
	
	public Socket mSocket;

	public DataOutputStream dO;
	public DataInputStream dI;
	
	
	/**
	 * Resolves Host and connects at once; an unknown host or a failed connection throws here, so
	 * no object is returned.
	 */
	public MpsSocket(String Host , int nPort) throws UnknownHostException, IOException
	{
		sDNS = Host;
		port = nPort;
		
		InetAddress serverAddress = InetAddress.getByName(sDNS); 
		
		mSocket = new Socket(serverAddress,port);	
	}
	
	public void close () throws IOException
	{
		if( dI != null )
			dI.close();
		if( dO != null )
			dO.close();
		if( mSocket != null )
			mSocket.close();
	}
	
	public DataInputStream getDI()
	{
		return dI;
	}
	
	public DataOutputStream getDO()
	{
		return dO;
	}
	
	public Socket getSocket()
	{
		return mSocket;
	}
	
	public boolean isConnected()
	{
		if( mSocket != null )
			return mSocket.isConnected();
		else
			return false;
	}
}
