package kr.cyretro.atlantruck.jni;

import android.util.Log;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Objects are keyed by themselves. The locked table holds objects that are handed out; the
 * unlocked table holds returned ones. Each entry maps to the time it moved there. Subclasses
 * supply create, validate and expire.
 */
public abstract class ObjectPool {
	//객체를 생성한다.
	abstract Object create();
	private Hashtable locked,unlocked;
	//객체의 유효성 검증
	abstract boolean validate(Object o);
	//객체의 소멸 처리
	abstract void expire(Object o);
	private long expirationTime;
	
	public ObjectPool()
	{
		// 3600000 ms is one hour. An idle object older than this is expired instead of reused.
		expirationTime = 3600000; //객체 소멸 1시간
		locked = new Hashtable();
		unlocked = new Hashtable();
	}
	
	/**
	 * Drops idle objects that are too old or fail validate, then returns the first valid one. If
	 * none is valid, it makes a new one. Returns null when create fails, and nothing is tracked
	 * then.
	 */
	synchronized Object checkOut()
	{
		long now = System.currentTimeMillis();
		Object t;
		//free Object 가 존재 한다면
		if(unlocked.size() > 0)
		{
			Enumeration e = unlocked.keys();
			while(e.hasMoreElements())
			{
				t = e.nextElement();
				//현재 시간 비교하여 만료 시간을 넘어섰다면
				if((now - ((Long)unlocked.get(t)).longValue()) > expirationTime)
				{
					Log.e("AtlanSmart","object가 expired 되었다.");
					//해당 오브젝트는 만료시킨다.
					unlocked.remove(t);
                    expire(t);
				}
				//유효성 검증 
				else
				{
					if(validate(t))
					{
						Log.e("AtlanSmart","object가 유효하다.");
						//만료 되지 않았고, 유효하다면 해당 오브젝트를 반환하고
						//unlock된 곳에서 해당 오브젝트를 삭제한다.
						unlocked.remove(t);
						locked.put(t, new Long(now));
						return (t);
					}
					//만료 되지는 않았지만, 유효하지 않다면
					else
					{
						Log.e("AtlanSmart","object가 유효하지 못하다.");
						//해당 오브젝트를 unlocked 에서 삭제하고 
						unlocked.remove(t);
						//해당 오브젝트를 소멸 처리한다.
						expire(t);
					}
				}
			}
		}
		//free Object 가 존재하지 않는다면
		//하나 만들어서 locked 에 집어넣는다.
		Log.e("AtlanSmart","현재 unlocked에는 유효한 소켓이 없다.");
		Log.e("AtlanSmart", "새로운 소켓을 하나 생성한다.");
		t = create();
 
		
		if( t == null )
		{
			Log.e("AtlanSmart","생성된 소켓이 null 이다.");
		}
		else
		{
			Log.e("AtlanSmart","생성된 소켓이 null 이 아니다.");
			now = System.currentTimeMillis();
			
			//새로 만든 객체를 Locked에 넣는다.
			locked.put(t, now);
		}
		
		return (t);
	}
	//Object 사용이 끝났을 경우 
	synchronized void checkIn(Object o)
	{
		//object 객체가 lock 된 곳에서 해당 오브젝트를 지우고 
		locked.remove(o);
		//unlock 시키면서 해당 오브젝트 현재 시간을 넣는다.(이 작업은 기한이 만료되면 해당 오브젝트를 닫아버린다.) 
		unlocked.put(o, new Long(System.currentTimeMillis()));
	}

}
