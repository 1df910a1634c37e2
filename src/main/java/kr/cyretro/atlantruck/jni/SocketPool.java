/*
 * Pools TCP client sockets to one server. ObjectPool's checkOut and checkIn decide reuse, while
 * this class supplies creation, the validity test and closing. The first getInstance call fixes
 * the server and port; later calls return the same pool and ignore their arguments.
 */
package kr.cyretro.atlantruck.jni;

import android.util.Log;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

public class SocketPool extends ObjectPool{
	//소켓
	public Socket socket;
	int port;
	//객체를 하나 호출하기위한 Static
	private static SocketPool m_pSocketPool;
	
	private String serverD;
		
	private SocketPool(String server,int port)
	{
		this.serverD = server;
		this.port = port;
	}
	
	public static SocketPool getInstance(String server,int port)
	{
		synchronized (SocketPool.class)
		{
			if(m_pSocketPool == null)
			{
				m_pSocketPool = new SocketPool(server,port);
			}
		}
		
		return m_pSocketPool;		
	}

	@Override
	public Object create() {
		
		InetAddress serverAddress;
		try {
			
			Log.e("AtlanSmart", "serverD ::" + this.serverD + " 포트:" + this.port );
			serverAddress = InetAddress.getByName(serverD.replace("http://", ""));
			// The socket field is overwritten by each create, so it refers only to the newest
			// socket.
			socket = new Socket(serverAddress,this.port);	
			
			Log.e("AtlanSmart", "client Socket을 생성하였다.");		
			
			socket.setReceiveBufferSize(4096);
			socket.setSendBufferSize(4096);
			socket.setTcpNoDelay(true);
			socket.setSoLinger(true, 1);
			
			return socket;
		}
		//InetAddress.getByname 에서 나는 예외
		catch (UnknownHostException e1) {
			e1.printStackTrace();
			Log.e("AtlanSmart", "소켓 생성 에러 1 모르른 호스트" +  Log.getStackTraceString(e1));
			
			return null;
		} 
		//Socket을 생성하거나 설정할때 나는 예외  
		catch (IOException e2) {
			e2.printStackTrace();
			Log.e("AtlanSmart", "소켓 생성 에러 2 IO 익셉션" +  Log.getStackTraceString(e2));
			
			return null;
		}
	}

	@Override
	public void expire(Object o) {
		
		Log.e("AtlanSmart", "인자로 들어온 소켓 객체를 닫는다.");
		try {
			((Socket)o).close();
		} catch (IOException e) {
			e.printStackTrace();
			Log.e("AtlanSmart", "소켓 닫기 에러" +  Log.getStackTraceString(e));
		}
	}

	@Override
	public boolean validate(Object o) {
			// A socket counts as usable only if it connected, is not closed, and neither its input
			// nor its output is shut down.
			return ((Socket)o).isConnected() && !((Socket)o).isClosed() && !((Socket)o).isInputShutdown() && !((Socket)o).isOutputShutdown();
	}

}
