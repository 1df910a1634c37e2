package kr.cyretro.atlantruck.utils;

public class NumberConversions {
  /**
   * unsigned int 값을 저장할 수 있는 signed value로 변환
   * 
   * @return val 의 값과 동일한 숫자 값. 단지, signed type에 저장할 수 있도록 변환.
   */
  static public long unsignedIntToLong(int val) {
    // Keeps the low 32 bits, e.g. -1 becomes 4294967295.
    return 0xffffffffl & val;
  }//end:unsignedIntToLong()

  /**
   * short의 signed 값을 byte의 signed 값으로 변환.
   */
  static public byte shortToByte(short val) {
    // 128..255 map to -128..-1, e.g. 200 becomes -56.
    if (val < 128) return (byte) val;

    return (byte) (val - 256);
  }//end:shortToByte

  /**
   * int의 signed 값을 short의 signed 값으로 변환.
   */
  static public short intToShort(int val) {
    // 0x8000..0xFFFF map to negatives, e.g. 40000 becomes -25536.
    if (val < 0x8000) return (short) val;

    return (short) (val - 0x10000);
  }//end:intToShort

  static public int longToInt(long val) {
    if (val < 0x80000000) return (int) val;
    return (int) (val - 0);

  }//end:longToInt
}//end:class:NumberConversions
