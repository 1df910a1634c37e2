/*
 * Holds one automatic map-animation rule in a shape Gson can map: a ConditionInfo that says when
 * the rule applies and a DefinitionInfo that gives the VAngle and Scale ranges to use, each as a
 * start and an end value. Field names match the JSON keys of the two embedded tables,
 * newDriveJsonInfo and defaultDriveJsonInfo, whose AutoAnimation arrays are lists of such
 * Condition/Definition pairs; the class has no Version or AutoAnimation field, so one instance
 * stands for one array element. The int constants are the codes that appear in those tables, and
 * INVALID_VALUE is the starting value of every int condition and range bound. The nested objects
 * are inner classes bound to their enclosing instance, and the optional Distance, VAngle and Scale
 * parts start null until newDistanceInfo, newVangleInfo or newScaleInfo creates them.
 * DriveAngleType numbers the 52 rule slots, adds a MAX value, and maps ints back to constants.
 */
package gsondata;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * One rule entry. Condition and Definition are created by their field initialisers, so on an
 * instance built with the default constructor getCondition and getDefinition return objects ready
 * to fill. The optional pieces inside them still start null. Everything nested below is a
 * non-static inner class, so each ConditionInfo or DefinitionInfo is tied to the DriveAutoAnim
 * that created it.
 */
public class DriveAutoAnim {
	/**
	 * Plain flags kept beside the rule data rather than inside it. No entry in either JSON table
	 * has a key named _isChangeVAngle or _isChangeScale. Loading a table therefore never sets
	 * them, and they stay false until their setters are called.
	 */
	private boolean _isChangeVAngle = false;
	private boolean _isChangeScale = false;

	/**
	 * Gson matches fields to JSON keys by exact name unless told otherwise, which is why these
	 * fields keep the capitalised spellings "Condition" and "Definition" used in the tables.
	 * Renaming either field would stop that part of every entry from reaching it.
	 */
	private ConditionInfo Condition = new ConditionInfo();
	/**
	 * Every entry in both tables gives a Definition holding both VAngle and Scale. Only Condition
	 * varies in which keys it carries.
	 */
	private DefinitionInfo Definition = new DefinitionInfo();

	/**
	 * -1 lies below every code defined here, since all of them start at 1. It also lies below
	 * every distance, angle and scale in the tables: distances are 0 or more, VAngle values 5 or
	 * more, Scale values 3500 or more. A field still holding -1 therefore cannot be mistaken for a
	 * real code or bound.
	 */
	public static final int	INVALID_VALUE = -1;

	/**
	 * Codes for the "Orientation" key. Every table entry that has an Orientation uses 1 or 2, and
	 * most rules in newDriveJsonInfo appear twice, once per orientation, with otherwise equal
	 * conditions.
	 */
	public static final int ORIENTATION_PORTRAIT = 1;
	public static final int ORIENTATION_LANDSCAPE = 2; //landscape

	/**
	 * Codes for the "RoadType" key. In the tables, every rule carrying a LinkCate list or TBTType
	 * [3,4] uses 1, and every rule carrying TBTType [1,2] uses 2.
	 */
	public static final int ROAD_TYPE_EXPRESSWAY = 1;
	public static final int ROAD_TYPE_COMMONWAY = 2;

	/**
	 * Codes for ConditionInfo.MapStyle. Neither table has a MapStyle key in any entry, so these
	 * codes reach a rule only through setMapStyle.
	 */
	public static final int MAP_STYLE_REAL_3D = 1;
	public static final int MAP_STYLE_MODERN_3D = 2;
	
	//==========================================
	// 2D 2.5D 3D Map Mode (2D,2.5D,3D를 Mode형태로 가지고있는것임 (3DMode == 2.5D))
	public static final int MAP_2D_MODE = 1;
	/**
	 * Codes for the "Map3DMode" key, which every entry of both tables sets. newDriveJsonInfo lists
	 * its 28 rules with mode 2 first and its 24 rules with mode 1 after them. defaultDriveJsonInfo
	 * has 14 rules of each, with mode 1 first.
	 */
	public static final int MAP_3D_MODE = 2;
	//==========================================

	// TBT Type 1:직전방, 2:터널, 3:교차로, 4:고속도로 톨게이트, JC진출
	public static final int TBT_TYPE_STRAIGHT = 1;
	/**
	 * Codes held in a rule's TBTType array. The array is a set of codes rather than one value: in
	 * the tables it is always either [1,2] or [3,4]. [1,2] goes with distance-banded Type 1 rules
	 * on RoadType 2, and [3,4] goes with Type 1 and Type 5 rules on RoadType 1.
	 */
	public static final int TBT_TYPE_TUNNEL = 2;
	public static final int TBT_TYPE_JUNCTION = 3;
	public static final int TBT_TYPE_EXPRESSWAY_INOUT = 4;

	//리소스의 Condition type에 들어갈 Type
	//Condition 의 Type.
	public static final int TYPE_NORMAL = 1;
	/**
	 * Values of the "Type" key, 1 to 6. In newDriveJsonInfo the four TYPE_SCHOOL_ZONE rules come
	 * first, followed by one TYPE_AROUND_START and one TYPE_AROUND_GOAL rule. TYPE_CROSS rules
	 * give only Type, Map3DMode and Orientation, with no Distance and no RoadType.
	 */
	public static final int TYPE_CROSS = 2;
	public static final int TYPE_AROUND_START = 3;
	public static final int TYPE_AROUND_GOAL = 4;
	/**
	 * In newDriveJsonInfo every Type 5 rule also carries a LinkCate or a TBTType list and a 0 to
	 * 500 band. defaultDriveJsonInfo has no Type 5 rule at all.
	 */
	public static final int TYPE_NEXT_DIST = 5;
	/**
	 * Only newDriveJsonInfo uses Type 6, in its first four entries. Entry 0 has the band 0 to 100,
	 * entry 1 From 200 To 100, entry 2 only To 201, and entry 3 no Distance. Entry 3 also omits
	 * RoadType, while the other three use 2.
	 */
	public static final int TYPE_SCHOOL_ZONE = 6;

	//Condition의 Sensitivity
	public static final int SENSITIVITY_ON 	= 1;
	/**
	 * Codes for ConditionInfo.Sensitivity. As with MapStyle, no entry in either table sets a
	 * Sensitivity key.
	 */
	public static final int SENSITIVITY_OFF 	= 2;

	/**
	 * Returns the held object itself, not a copy, so setters called on the result change this rule
	 * directly.
	 */
	public ConditionInfo getCondition() {
		return Condition;
	}

	/**
	 * Same shared reference as getCondition. Its VAngle and Scale are null until newVangleInfo and
	 * newScaleInfo have run, so callers must create or null-check them before reading ranges.
	 */
	public DefinitionInfo getDefinition() {
		return Definition;
	}

	/**
	 * Accessor names keep the leading underscore of the field, giving the is_/set_ prefixes used
	 * here and in the three methods below.
	 */
	public boolean is_isChangeScale() {
		return _isChangeScale;
	}

	public boolean is_isChangeVAngle() {
		return _isChangeVAngle;
	}

	/**
	 * Only stores the flag. It neither creates nor alters Definition's Scale, so keeping the flag
	 * in step with the Scale data is up to the caller.
	 */
	public void set_isChangeScale(boolean is_isChangeScale) {
		this._isChangeScale = is_isChangeScale;
	}

	/**
	 * Like set_isChangeScale, this records the flag only and leaves Definition's VAngle untouched,
	 * including when VAngle is still null.
	 */
	public void set_isChangeVAngle(boolean is_isChangeVAngle) {
		this._isChangeVAngle = is_isChangeVAngle;
	}

	@Override
	public String toString() {
		// Builds a debug string. Condition and Definition print through their own toString, and a
		// null nested part prints as "null", so the output shows which optional pieces were never
		// created.
		return "DriveAutoAnim{" +
				"_isChangeVAngle=" + _isChangeVAngle +
				", _isChangeScale=" + _isChangeScale +
				", Condition=" + Condition +
				", Definition=" + Definition +
				'}';
	}

	/**
	 * The criteria a rule applies under. Being a non-static inner class, it can only be created
	 * against an enclosing DriveAutoAnim (outer.new ConditionInfo()), and its fields read
	 * INVALID_VALUE from that outer class. Entries in the tables omit keys freely: Type 2 rules
	 * give only Type, Map3DMode and Orientation. A criterion still at -1 has therefore had no code
	 * assigned.
	 */
	public class ConditionInfo
	{
		/**
		 * Expected to hold one of TYPE_NORMAL through TYPE_SCHOOL_ZONE. Every entry in both tables
		 * sets it, so -1 here means the rule was never filled from a table entry or setter.
		 */
		private int Type = INVALID_VALUE;
		/**
		 * No table entry sets MapStyle, so after table data is applied it keeps whatever value it
		 * had before.
		 */
		private int MapStyle = INVALID_VALUE;
		private int Sensitivity = INVALID_VALUE;
		/**
		 * Set in every entry of both tables, with 1 or 2, so unlike RoadType or Orientation it is
		 * present in every tabled rule.
		 */
		private int Map3DMode = INVALID_VALUE;
		/**
		 * Omitted by every Type 2, 3 and 4 rule, and by the last of the four Type 6 rules in
		 * newDriveJsonInfo. In those rules it keeps its starting value.
		 */
		private int RoadType = INVALID_VALUE;
		/**
		 * Omitted only by the Type 3 and Type 4 rules in both tables. Every other entry gives 1 or
		 * 2.
		 */
		private int Orientation = INVALID_VALUE;

		/**
		 * null means the rule gives no TBTType list, which is the case for most entries. When
		 * present in the tables it holds two codes, [1,2] or [3,4].
		 */
		private int[] TBTType = null; // TBT type
		/**
		 * Gson reads and writes this field under the JSON key "LinkCate" because the Java name
		 * differs. Without the annotation, the LinkCate arrays in the tables would not reach it.
		 * In both tables the list, when present, is [3,5], and only RoadType 1 rules in
		 * newDriveJsonInfo carry one.
		 */
		@SerializedName("LinkCate")
		private int [] linkCateArr = null; //link Category
		/**
		 * Optional distance band. It stays null until newDistanceInfo runs, and many rules, such
		 * as every Type 2 rule, carry no Distance at all.
		 */
		private DistanceInfo Distance = null;

		/**
		 * May return null, both for rules with no band and before newDistanceInfo has been called.
		 */
		public DistanceInfo getDistance() {
			return Distance;
		}

		/**
		 * Returns the stored array itself, so writes into it change this condition. It returns
		 * null when no LinkCate list was given.
		 */
		public int [] getLinkCateArr() {
			return linkCateArr;
		}

		/**
		 * Returns 1 or 2 for tabled rules, or INVALID_VALUE when unset.
		 */
		public int getMap3DMode() {
			return Map3DMode;
		}

		public int getMapStyle() {
			return MapStyle;
		}

		public int getOrientation() {
			return Orientation;
		}

		/**
		 * INVALID_VALUE here is normal for Type 2, 3 and 4 rules, which carry no RoadType.
		 */
		public int getRoadType() {
			return RoadType;
		}

		public int getSensitivity() {
			return Sensitivity;
		}

		/**
		 * Like getLinkCateArr, this hands out the field's own array, or null when the rule has no
		 * TBTType list.
		 */
		public int [] getTBTType() {
			return TBTType;
		}

		public int getType() {
			return Type;
		}

		/**
		 * Replaces any existing DistanceInfo with a new one whose bounds are both INVALID_VALUE,
		 * so a second call drops bounds set earlier. It must run before
		 * getDistance().setFrom_Distance(...); otherwise getDistance() returns null and that call
		 * throws NullPointerException.
		 */
		public void newDistanceInfo() {
			Distance = new DistanceInfo();
		}

		/**
		 * Stores the caller's array without copying it, so later changes the caller makes to that
		 * array show up in this condition. Passing null clears the list.
		 */
		public void setLinkCateArr(int [] linkCateArr) {
			this.linkCateArr = linkCateArr;
		}

		/**
		 * No range check: any int, including codes other than MAP_2D_MODE or MAP_3D_MODE, is
		 * stored as given.
		 */
		public void setMap3DMode(int map3DMode) {
			Map3DMode = map3DMode;
		}

		public void setMapStyle(int mapStyle) {
			MapStyle = mapStyle;
		}

		/**
		 * Accepts any int, not only ORIENTATION_PORTRAIT or ORIENTATION_LANDSCAPE. Passing
		 * INVALID_VALUE puts the criterion back to unset.
		 */
		public void setOrientation(int orientation) {
			Orientation = orientation;
		}

		/**
		 * Stored unchecked, like the other int setters in this class. A value of INVALID_VALUE
		 * marks the road type as not given.
		 */
		public void setRoadType(int roadType) {
			RoadType = roadType;
		}

		/**
		 * Sets a criterion that neither table fills, so this setter is the only way a non-default
		 * Sensitivity enters a rule.
		 */
		public void setSensitivity(int sensitivity) {
			Sensitivity = sensitivity;
		}

		/**
		 * Same sharing rule as setLinkCateArr: the array reference is kept as is, and null means
		 * no TBTType list.
		 */
		public void setTBTType(int [] TBTType) {
			this.TBTType = TBTType;
		}

		/**
		 * Values outside TYPE_NORMAL to TYPE_SCHOOL_ZONE are stored unchanged. Nothing here
		 * rejects them.
		 */
		public void setType(int type) {
			Type = type;
		}

		@Override
		public String toString() {
			// Arrays.toString prints a null array as "null" and a filled one as, for example, "[3,
			// 5]". Distance uses its own toString or prints "null" when absent.
			return "ConditionInfo{" +
					"Type=" + Type +
					", MapStyle=" + MapStyle +
					", Sensitivity=" + Sensitivity +
					", Map3DMode=" + Map3DMode +
					", RoadType=" + RoadType +
					", Orientation=" + Orientation +
					", TBTType=" + Arrays.toString(TBTType) +
					", linkCateArr=" + Arrays.toString(linkCateArr) +
					", Distance=" + Distance +
					'}';
		}

		/**
		 * Distance band of a rule, inner to ConditionInfo and created through newDistanceInfo. The
		 * tables do not keep From_Distance below To_Distance: school-zone entry 0 runs From 0 To
		 * 100, entry 1 From 200 To 100, and defaultDriveJsonInfo has a Type 4 rule From 200 To 0.
		 * Code reading a band cannot assume which bound is smaller.
		 */
		public class DistanceInfo
		{
			/**
			 * Both bounds start at INVALID_VALUE. A table entry that gives only To_Distance, such
			 * as the Type 1 rules with To 1301 or school-zone entry 2 with To 201, sets no
			 * From_Distance.
			 */
			private int From_Distance = INVALID_VALUE;
			private int To_Distance = INVALID_VALUE;

			/**
			 * Returns INVALID_VALUE when the band has no lower key, as in the To-only entries
			 * described above.
			 */
			public int getFrom_Distance() {
				return From_Distance;
			}

			/**
			 * Returns INVALID_VALUE only when the band gave no To_Distance. Every Distance object
			 * in both tables does give one.
			 */
			public int getTo_Distance() {
				return To_Distance;
			}

			/**
			 * No check that the bound is non-negative or ordered against To_Distance. Any int is
			 * stored.
			 */
			public void setFrom_Distance(int from_Distance) {
				From_Distance = from_Distance;
			}

			/**
			 * Stored as given, with the same lack of ordering check as setFrom_Distance.
			 */
			public void setTo_Distance(int to_Distance) {
				To_Distance = to_Distance;
			}

			@Override
			public String toString() {
				// Prints both bounds exactly as stored, -1 included, so an unset side shows up as
				// -1 in logs.
				return "DistanceInfo{" +
						"From_Distance=" + From_Distance +
						", To_Distance=" + To_Distance +
						'}';
			}
		}
	}

	/**
	 * What a matched rule supplies: a VAngle range and a Scale range, each with a start and an
	 * end. Both parts start null and are created by newVangleInfo and newScaleInfo. Every entry in
	 * both tables gives both parts.
	 */
	public class DefinitionInfo 
	{
		/**
		 * null until newVangleInfo runs. getVAngle() returns this reference directly.
		 */
		private VangleInfo VAngle = null;
		/**
		 * null until newScaleInfo runs. getScale() returns this reference directly.
		 */
		private ScaleInfo Scale = null;

		/**
		 * May return null; callers should create the part with newScaleInfo or check for null
		 * first.
		 */
		public ScaleInfo getScale() {
			return Scale;
		}

		/**
		 * May return null, like getScale, until newVangleInfo has been called.
		 */
		public VangleInfo getVAngle() {
			return VAngle;
		}

		/**
		 * Replaces Scale with a new ScaleInfo whose ends are INVALID_VALUE, discarding any earlier
		 * one and its values.
		 */
		public void newScaleInfo() {
			Scale = new ScaleInfo();
		}

		/**
		 * Replaces VAngle with a new VangleInfo whose ends are INVALID_VALUE. Any range set before
		 * is lost.
		 */
		public void newVangleInfo() {
			VAngle = new VangleInfo();
		}

		@Override
		public String toString() {
			// A part that was never created prints as "null", so the output shows directly whether
			// VAngle or Scale is missing.
			return "DefinitionInfo{" +
					"VAngle=" + VAngle +
					", Scale=" + Scale +
					'}';
		}

		/**
		 * Start and end VAngle of a rule. Most table entries give equal ends, for example 50 and
		 * 50, which keeps the value constant. The exceptions are the Map3DMode 2, RoadType 2 rules
		 * with a band starting at 0 and no TBTType: in newDriveJsonInfo (band 0 to 300) they go
		 * from 60 to 40, and in defaultDriveJsonInfo (band 0 to 500) from 70 to 50.
		 */
		public class VangleInfo
		{
			/**
			 * Both ends start at INVALID_VALUE, which lies outside the table range of 5 to 70, so
			 * an unfilled range is easy to spot.
			 */
			private int Start_VAngle = INVALID_VALUE;
			private int End_VAngle = INVALID_VALUE;

			/**
			 * Returns INVALID_VALUE until setEnd_VAngle has stored a value.
			 */
			public int getEnd_VAngle() {
				return End_VAngle;
			}

			public int getStart_VAngle() {
				return Start_VAngle;
			}

			/**
			 * No check against Start_VAngle. An end below the start, as in the 60 to 40 rules, is
			 * a normal table case.
			 */
			public void setEnd_VAngle(int end_VAngle) {
				End_VAngle = end_VAngle;
			}

			/**
			 * Stored unchecked, like setEnd_VAngle.
			 */
			public void setStart_VAngle(int start_VAngle) {
				Start_VAngle = start_VAngle;
			}

			@Override
			public String toString() {
				// Prints both ends as stored, including -1 for an unset end.
				return "VangleInfo{" +
						"Start_VAngle=" + Start_VAngle +
						", End_VAngle=" + End_VAngle +
						'}';
			}
		}

		/**
		 * Start and end Scale of a rule. In the tables only Type 3 and Type 4 rules change it
		 * across the range: from 4000 to 5000 in newDriveJsonInfo, and in defaultDriveJsonInfo
		 * from 3500 to 5500 with Map3DMode 1 or from 4000 to 5000 with Map3DMode 2. Every other
		 * entry gives equal ends.
		 */
		public class ScaleInfo
		{
			/**
			 * Both ends start at INVALID_VALUE. Table values run from 3500 up to 40000, so -1
			 * never occurs in real data.
			 */
			private int Start_Scale = INVALID_VALUE;
			private int End_Scale = INVALID_VALUE;

			/**
			 * Returns INVALID_VALUE until setEnd_Scale has stored a value.
			 */
			public int getEnd_Scale() {
				return End_Scale;
			}

			public int getStart_Scale() {
				return Start_Scale;
			}

			/**
			 * No check against Start_Scale or any range. Any int is kept as given.
			 */
			public void setEnd_Scale(int end_Scale) {
				End_Scale = end_Scale;
			}

			/**
			 * Stored unchecked, with the same rules as setEnd_Scale.
			 */
			public void setStart_Scale(int start_Scale) {
				Start_Scale = start_Scale;
			}

			@Override
			public String toString() {
				// Same debug format as the other nested types, printing both ends as stored.
				return "ScaleInfo{" +
						"Start_Scale=" + Start_Scale +
						", End_Scale=" + End_Scale +
						'}';
			}
		}
	}

	/**
	 * Rule table as a multi-line JSON string: a top-level Version number and an AutoAnimation
	 * array of 52 Condition/Definition objects shaped like DriveAutoAnim. Entry n sits where the
	 * DriveAngleType constant with intValue n does: entries 0 to 3 are the Type 6 rules, 4 and 5
	 * the Type 3 and 4 rules, and 6 to 27 the remaining Map3DMode 2 rules. Entries 28 to 51 repeat
	 * the conditions of 4 to 27 with Map3DMode 1, VAngle 5 and their own Scale values. Reordering,
	 * adding or removing entries breaks that alignment.
	 */
	public static final String newDriveJsonInfo = "{ \n" +
			"   \"Version\":20200121,\n" +
			"   \"AutoAnimation\":[ \n" +
			"      { \n" +
			"         \"Condition\":{ \n" +
			"            \"Type\":6,\n" +
			"            \"Map3DMode\":2,\n" +
			"            \"RoadType\":2,\n" +
			"            \"Orientation\":1,\n" +
			"            \"Distance\":{ \n" +
			"               \"From_Distance\":0,\n" +
			"               \"To_Distance\":100\n" +
			"            }\n" +
			"         },\n" +
			"         \"Definition\":{ \n" +
			"            \"VAngle\":{ \n" +
			"               \"Start_VAngle\":50,\n" +
			"               \"End_VAngle\":50\n" +
			"            },\n" +
			"            \"Scale\":{ \n" +
			"               \"Start_Scale\":5000,\n" +
			"               \"End_Scale\":5000\n" +
			"            }\n" +
			"         }\n" +
			"      },\n" +
			"      { \n" +
			"         \"Condition\":{ \n" +
			"            \"Type\":6,\n" +
			"            \"Map3DMode\":2,\n" +
			"            \"RoadType\":2,\n" +
			"            \"Orientation\":1,\n" +
			"            \"Distance\":{ \n" +
			"               \"From_Distance\":200,\n" +
			"               \"To_Distance\":100\n" +
			"            }\n" +
			"         },\n" +
			"         \"Definition\":{ \n" +
			"            \"VAngle\":{ \n" +
			"               \"Start_VAngle\":60,\n" +
			"               \"End_VAngle\":60\n" +
			"            },\n" +
			"            \"Scale\":{ \n" +
			"               \"Start_Scale\":5000,\n" +
			"               \"End_Scale\":5000\n" +
			"            }\n" +
			"         }\n" +
			"      },\n" +
			"      { \n" +
			"         \"Condition\":{ \n" +
			"            \"Type\":6,\n" +
			"            \"Map3DMode\":2,\n" +
			"            \"RoadType\":2,\n" +
			"            \"Orientation\":1,\n" +
			"            \"Distance\":{ \n" +
			"               \"To_Distance\":201\n" +
			"            }\n" +
			"         },\n" +
			"         \"Definition\":{ \n" +
			"            \"VAngle\":{ \n" +
			"               \"Start_VAngle\":70,\n" +
			"               \"End_VAngle\":70\n" +
			"            },\n" +
			"            \"Scale\":{ \n" +
			"               \"Start_Scale\":5000,\n" +
			"               \"End_Scale\":5000\n" +
			"            }\n" +
			"         }\n" +
			"      },\n" +
			"      { \n" +
			"         \"Condition\":{ \n" +
			"            \"Type\":6,\n" +
			"            \"Map3DMode\":2,\n" +
			"            \"Orientation\":1\n" +
			"         },\n" +
			"         \"Definition\":{ \n" +
			"            \"VAngle\":{ \n" +
			"               \"Start_VAngle\":70,\n" +
			"               \"End_VAngle\":70\n" +
			"            },\n" +
			"            \"Scale\":{ \n" +
			"               \"Start_Scale\":5000,\n" +
			"               \"End_Scale\":5000\n" +
			"            }\n" +
			"         }\n" +
			"      },\n" +
			"      { \n" +
			"         \"Condition\":{ \n" +
			"            \"Type\":3,\n" +
			"            \"Distance\":{ \n" +
			"               \"From_Distance\":0,\n" +
			"               \"To_Distance\":200\n" +
			"            },\n" +
			"            \"Map3DMode\":2\n" +
			"         },\n" +
			"         \"Definition\":{ \n" +
			"            \"VAngle\":{ \n" +
			"               \"Start_VAngle\":30,\n" +
			"               \"End_VAngle\":30\n" +
			"            },\n" +
			"            \"Scale\":{ \n" +
			"               \"Start_Scale\":4000,\n" +
			"               \"End_Scale\":5000\n" +
			"            }\n" +
			"         }\n" +
			"      },\n" +
			"      { \n" +
			"         \"Condition\":{ \n" +
			"            \"Type\":4,\n" +
			"            \"Distance\":{ \n" +
			"               \"From_Distance\":0,\n" +
			"               \"To_Distance\":200\n" +
			"            },\n" +
			"            \"Map3DMode\":2\n" +
			"         },\n" +
			"         \"Definition\":{ \n" +
			"            \"VAngle\":{ \n" +
			"               \"Start_VAngle\":30,\n" +
			"               \"End_VAngle\":30\n" +
			"            },\n" +
			"            \"Scale\":{ \n" +
			"               \"Start_Scale\":4000,\n" +
			"               \"End_Scale\":5000\n" +
			"            }\n" +
			"         }\n" +
			"      },\n" +
			"      { \n" +
			"         \"Condition\":{ \n" +
			"            \"Type\":1,\n" +
			"            \"Map3DMode\":2,\n" +
			"            \"RoadType\":1,\n" +
			"            \"Orientation\":1,\n" +
			"            \"Distance\":{ \n" +
			"               \"From_Distance\":0,\n" +
			"               \"To_Distance\":500\n" +
			"            },\n" +
			"            \"LinkCate\":[ \n" +
			"               3,\n" +
			"               5\n" +
			"            ]\n" +
			"         },\n" +
			"         \"Definition\":{ \n" +
			"            \"VAngle\":{ \n" +
			"               \"Start_VAngle\":60,\n" +
			"               \"End_VAngle\":60\n" +
			"            },\n" +
			"            \"Scale\":{ \n" +
			"               \"Start_Scale\":20000,\n" +
			"               \"End_Scale\":20000\n" +
			"            }\n" +
			"         }\n" +
			"      },\n" +
			"      { \n" +
			"         \"Condition\":{ \n" +
			"            \"Type\":1,\n" +
			"            \"Map3DMode\":2,\n" +
			"            \"RoadType\":1,\n" +
			"            \"Orientation\":1,\n" +
			"            \"LinkCate\":[ \n" +
			"               3,\n" +
			"               5\n" +
			"            ]\n" +
			"         },\n" +
			"         \"Definition\":{ \n" +
			"            \"VAngle\":{ \n" +
			"               \"Start_VAngle\":50,\n" +
			"               \"End_VAngle\":50\n" +
			"            },\n" +
			"            \"Scale\":{ \n" +
			"               \"Start_Scale\":15000,\n" +
			"               \"End_Scale\":15000\n" +
			"            }\n" +
			"         }\n" +
			"      },\n" +
			"      { \n" +
			"         \"Condition\":{ \n" +
			"            \"Type\":5,\n" +
			"            \"Map3DMode\":2,\n" +
			"            \"RoadType\":1,\n" +
			"            \"Orientation\":1,\n" +
			"            \"Distance\":{ \n" +
			"               \"From_Distance\":0,\n" +
			"               \"To_Distance\":500\n" +
			"            },\n" +
			"            \"LinkCate\":[ \n" +
			"               3,\n" +
			"               5\n" +
			"            ]\n" +
			"         },\n" +
			"         \"Definition\":{ \n" +
			"            \"VAngle\":{ \n" +
			"               \"Start_VAngle\":50,\n" +
			"               \"End_VAngle\":50\n" +
			"            },\n" +
			"            \"Scale\":{ \n" +
			"               \"Start_Scale\":15000,\n" +
			"               \"End_Scale\":15000\n" +
			"            }\n" +
			"         }\n" +
			"      },\n" +
			"      { \n" +
			"         \"Condition\":{ \n" +
			"            \"Type\":1,\n" +
			"            \"Map3DMode\":2,\n" +
			"            \"RoadType\":1,\n" +
			"            \"Orientation\":1,\n" +
			"            \"Distance\":{ \n" +
			"               \"From_Distance\":0,\n" +
			"               \"To_Distance\":500\n" +
			"            },\n" +
			"            \"TBTType\":[ \n" +
			"               3,\n" +
			"               4\n" +
			"            ]\n" +
			"         },\n" +
			"         \"Definition\":{ \n" +
			"            \"VAngle\":{ \n" +
			"               \"Start_VAngle\":60,\n" +
			"               \"End_VAngle\":60\n" +
			"            },\n" +
			"            \"Scale\":{ \n" +
			"               \"Start_Scale\":20000,\n" +
			"               \"End_Scale\":20000\n" +
			"            }\n" +
			"         }\n" +
			"      },\n" +
			"      { \n" +
			"         \"Condition\":{ \n" +
			"            \"Type\":5,\n" +
			"            \"Map3DMode\":2,\n" +
			"            \"RoadType\":1,\n" +
			"            \"Orientation\":1,\n" +
			"            \"Distance\":{ \n" +
			"               \"From_Distance\":0,\n" +
			"               \"To_Distance\":500\n" +
			"            },\n" +
			"            \"TBTType\":[ \n" +
			"               3,\n" +
			"               4\n" +
			"            ]\n" +
			"         },\n" +
			"         \"Definition\":{ \n" +
			"            \"VAngle\":{ \n" +
			"               \"Start_VAngle\":50,\n" +
			"               \"End_VAngle\":50\n" +
			"            },\n" +
			"            \"Scale\":{ \n" +
			"               \"Start_Scale\":15000,\n" +
			"               \"End_Scale\":15000\n" +
			"            }\n" +
			"         }\n" +
			"      },\n" +
			"      { \n" +
			"         \"Condition\":{ \n" +
			"            \"Type\":1,\n" +
			"            \"Map3DMode\":2,\n" +
			"            \"RoadType\":1,\n" +
			"            \"Orientation\":1\n" +
			"         },\n" +
			"         \"Definition\":{ \n" +
			"            \"VAngle\":{ \n" +
			"               \"Start_VAngle\":70,\n" +
			"               \"End_VAngle\":70\n" +
			"            },\n" +
			"            \"Scale\":{ \n" +
			"               \"Start_Scale\":40000,\n" +
			"               \"End_Scale\":40000\n" +
			"            }\n" +
			"         }\n" +
			"      },\n" +
			"      { \n" +
			"         \"Condition\":{ \n" +
			"            \"Type\":1,\n" +
			"            \"Map3DMode\":2,\n" +
			"            \"RoadType\":1,\n" +
			"            \"Orientation\":2,\n" +
			"            \"Distance\":{ \n" +
			"               \"From_Distance\":0,\n" +
			"               \"To_Distance\":500\n" +
			"            },\n" +
			"            \"LinkCate\":[ \n" +
			"               3,\n" +
			"               5\n" +
			"            ]\n" +
			"         },\n" +
			"         \"Definition\":{ \n" +
			"            \"VAngle\":{ \n" +
			"               \"Start_VAngle\":60,\n" +
			"               \"End_VAngle\":60\n" +
			"            },\n" +
			"            \"Scale\":{ \n" +
			"               \"Start_Scale\":20000,\n" +
			"               \"End_Scale\":20000\n" +
			"            }\n" +
			"         }\n" +
			"      },\n" +
			"      { \n" +
			"         \"Condition\":{ \n" +
			"            \"Type\":1,\n" +
			"            \"Map3DMode\":2,\n" +
			"            \"RoadType\":1,\n" +
			"            \"Orientation\":2,\n" +
			"            \"LinkCate\":[ \n" +
			"               3,\n" +
			"               5\n" +
			"            ]\n" +
			"         },\n" +
			"         \"Definition\":{ \n" +
			"            \"VAngle\":{ \n" +
			"               \"Start_VAngle\":50,\n" +
			"               \"End_VAngle\":50\n" +
			"            },\n" +
			"            \"Scale\":{ \n" +
			"               \"Start_Scale\":15000,\n" +
			"               \"End_Scale\":15000\n" +
			"            }\n" +
			"         }\n" +
			"      },\n" +
			"      { \n" +
			"         \"Condition\":{ \n" +
			"            \"Type\":5,\n" +
			"            \"Map3DMode\":2,\n" +
			"            \"RoadType\":1,\n" +
			"            \"Orientation\":2,\n" +
			"            \"Distance\":{ \n" +
			"               \"From_Distance\":0,\n" +
			"               \"To_Distance\":500\n" +
			"            },\n" +
			"            \"LinkCate\":[ \n" +
			"               3,\n" +
			"               5\n" +
			"            ]\n" +
			"         },\n" +
			"         \"Definition\":{ \n" +
			"            \"VAngle\":{ \n" +
			"               \"Start_VAngle\":50,\n" +
			"               \"End_VAngle\":50\n" +
			"            },\n" +
			"            \"Scale\":{ \n" +
			"               \"Start_Scale\":15000,\n" +
			"               \"End_Scale\":15000\n" +
			"            }\n" +
			"         }\n" +
			"      },\n" +
			"      { \n" +
			"         \"Condition\":{ \n" +
			"            \"Type\":1,\n" +
			"            \"Map3DMode\":2,\n" +
			"            \"RoadType\":1,\n" +
			"            \"Orientation\":2,\n" +
			"            \"Distance\":{ \n" +
			"               \"From_Distance\":0,\n" +
			"               \"To_Distance\":500\n" +
			"            },\n" +
			"            \"TBTType\":[ \n" +
			"               3,\n" +
			"               4\n" +
			"            ]\n" +
			"         },\n" +
			"         \"Definition\":{ \n" +
			"            \"VAngle\":{ \n" +
			"               \"Start_VAngle\":60,\n" +
			"               \"End_VAngle\":60\n" +
			"            },\n" +
			"            \"Scale\":{ \n" +
			"               \"Start_Scale\":20000,\n" +
			"               \"End_Scale\":20000\n" +
			"            }\n" +
			"         }\n" +
			"      },\n" +
			"      { \n" +
			"         \"Condition\":{ \n" +
			"            \"Type\":5,\n" +
			"            \"Map3DMode\":2,\n" +
			"            \"RoadType\":1,\n" +
			"            \"Orientation\":2,\n" +
			"            \"Distance\":{ \n" +
			"               \"From_Distance\":0,\n" +
			"               \"To_Distance\":500\n" +
			"            },\n" +
			"            \"TBTType\":[ \n" +
			"               3,\n" +
			"               4\n" +
			"            ]\n" +
			"         },\n" +
			"         \"Definition\":{ \n" +
			"            \"VAngle\":{ \n" +
			"               \"Start_VAngle\":50,\n" +
			"               \"End_VAngle\":50\n" +
			"            },\n" +
			"            \"Scale\":{ \n" +
			"               \"Start_Scale\":15000,\n" +
			"               \"End_Scale\":15000\n" +
			"            }\n" +
			"         }\n" +
			"      },\n" +
			"      { \n" +
			"         \"Condition\":{ \n" +
			"            \"Type\":1,\n" +
			"            \"Map3DMode\":2,\n" +
			"            \"RoadType\":1,\n" +
			"            \"Orientation\":2\n" +
			"         },\n" +
			"         \"Definition\":{ \n" +
			"            \"VAngle\":{ \n" +
			"               \"Start_VAngle\":60,\n" +
			"               \"End_VAngle\":60\n" +
			"            },\n" +
			"            \"Scale\":{ \n" +
			"               \"Start_Scale\":40000,\n" +
			"               \"End_Scale\":40000\n" +
			"            }\n" +
			"         }\n" +
			"      },\n" +
			"      { \n" +
			"         \"Condition\":{ \n" +
			"            \"Type\":2,\n" +
			"            \"Map3DMode\":2,\n" +
			"            \"Orientation\":1\n" +
			"         },\n" +
			"         \"Definition\":{ \n" +
			"            \"VAngle\":{ \n" +
			"               \"Start_VAngle\":70,\n" +
			"               \"End_VAngle\":70\n" +
			"            },\n" +
			"            \"Scale\":{ \n" +
			"               \"Start_Scale\":5000,\n" +
			"               \"End_Scale\":5000\n" +
			"            }\n" +
			"         }\n" +
			"      },\n" +
			"      { \n" +
			"         \"Condition\":{ \n" +
			"            \"Type\":1,\n" +
			"            \"Distance\":{ \n" +
			"               \"To_Distance\":1301\n" +
			"            },\n" +
			"            \"Map3DMode\":2,\n" +
			"            \"RoadType\":2,\n" +
			"            \"Orientation\":1\n" +
			"         },\n" +
			"         \"Definition\":{ \n" +
			"            \"VAngle\":{ \n" +
			"               \"Start_VAngle\":65,\n" +
			"               \"End_VAngle\":65\n" +
			"            },\n" +
			"            \"Scale\":{ \n" +
			"               \"Start_Scale\":7500,\n" +
			"               \"End_Scale\":7500\n" +
			"            }\n" +
			"         }\n" +
			"      },\n" +
			"      { \n" +
			"         \"Condition\":{ \n" +
			"            \"Type\":1,\n" +
			"            \"Distance\":{ \n" +
			"               \"From_Distance\":301,\n" +
			"               \"To_Distance\":1300\n" +
			"            },\n" +
			"            \"Map3DMode\":2,\n" +
			"            \"RoadType\":2,\n" +
			"            \"Orientation\":1\n" +
			"         },\n" +
			"         \"Definition\":{ \n" +
			"            \"VAngle\":{ \n" +
			"               \"Start_VAngle\":60,\n" +
			"               \"End_VAngle\":60\n" +
			"            },\n" +
			"            \"Scale\":{ \n" +
			"               \"Start_Scale\":5000,\n" +
			"               \"End_Scale\":5000\n" +
			"            }\n" +
			"         }\n" +
			"      },\n" +
			"      { \n" +
			"         \"Condition\":{ \n" +
			"            \"Type\":1,\n" +
			"            \"Distance\":{ \n" +
			"               \"From_Distance\":0,\n" +
			"               \"To_Distance\":300\n" +
			"            },\n" +
			"            \"Map3DMode\":2,\n" +
			"            \"RoadType\":2,\n" +
			"            \"Orientation\":1,\n" +
			"            \"TBTType\":[ \n" +
			"               1,\n" +
			"               2\n" +
			"            ]\n" +
			"         },\n" +
			"         \"Definition\":{ \n" +
			"            \"VAngle\":{ \n" +
			"               \"Start_VAngle\":60,\n" +
			"               \"End_VAngle\":60\n" +
			"            },\n" +
			"            \"Scale\":{ \n" +
			"               \"Start_Scale\":5000,\n" +
			"               \"End_Scale\":5000\n" +
			"            }\n" +
			"         }\n" +
			"      },\n" +
			"      { \n" +
			"         \"Condition\":{ \n" +
			"            \"Type\":1,\n" +
			"            \"Distance\":{ \n" +
			"               \"From_Distance\":0,\n" +
			"               \"To_Distance\":300\n" +
			"            },\n" +
			"            \"RoadType\":2,\n" +
			"            \"Map3DMode\":2,\n" +
			"            \"Orientation\":1\n" +
			"         },\n" +
			"         \"Definition\":{ \n" +
			"            \"VAngle\":{ \n" +
			"               \"Start_VAngle\":60,\n" +
			"               \"End_VAngle\":40\n" +
			"            },\n" +
			"            \"Scale\":{ \n" +
			"               \"Start_Scale\":5000,\n" +
			"               \"End_Scale\":5000\n" +
			"            }\n" +
			"         }\n" +
			"      },\n" +
			"      { \n" +
			"         \"Condition\":{ \n" +
			"            \"Type\":2,\n" +
			"            \"Map3DMode\":2,\n" +
			"            \"Orientation\":2\n" +
			"         },\n" +
			"         \"Definition\":{ \n" +
			"            \"VAngle\":{ \n" +
			"               \"Start_VAngle\":50,\n" +
			"               \"End_VAngle\":50\n" +
			"            },\n" +
			"            \"Scale\":{ \n" +
			"               \"Start_Scale\":5000,\n" +
			"               \"End_Scale\":5000\n" +
			"            }\n" +
			"         }\n" +
			"      },\n" +
			"      { \n" +
			"         \"Condition\":{ \n" +
			"            \"Type\":1,\n" +
			"            \"Distance\":{ \n" +
			"               \"To_Distance\":1301\n" +
			"            },\n" +
			"            \"RoadType\":2,\n" +
			"            \"Map3DMode\":2,\n" +
			"            \"Orientation\":2\n" +
			"         },\n" +
			"         \"Definition\":{ \n" +
			"            \"VAngle\":{ \n" +
			"               \"Start_VAngle\":65,\n" +
			"               \"End_VAngle\":65\n" +
			"            },\n" +
			"            \"Scale\":{ \n" +
			"               \"Start_Scale\":7500,\n" +
			"               \"End_Scale\":7500\n" +
			"            }\n" +
			"         }\n" +
			"      },\n" +
			"      { \n" +
			"         \"Condition\":{ \n" +
			"            \"Type\":1,\n" +
			"            \"Distance\":{ \n" +
			"               \"From_Distance\":301,\n" +
			"               \"To_Distance\":1300\n" +
			"            },\n" +
			"            \"Map3DMode\":2,\n" +
			"            \"RoadType\":2,\n" +
			"            \"Orientation\":2\n" +
			"         },\n" +
			"         \"Definition\":{ \n" +
			"            \"VAngle\":{ \n" +
			"               \"Start_VAngle\":60,\n" +
			"               \"End_VAngle\":60\n" +
			"            },\n" +
			"            \"Scale\":{ \n" +
			"               \"Start_Scale\":5000,\n" +
			"               \"End_Scale\":5000\n" +
			"            }\n" +
			"         }\n" +
			"      },\n" +
			"      { \n" +
			"         \"Condition\":{ \n" +
			"            \"Type\":1,\n" +
			"            \"Distance\":{ \n" +
			"               \"From_Distance\":0,\n" +
			"               \"To_Distance\":300\n" +
			"            },\n" +
			"            \"Map3DMode\":2,\n" +
			"            \"RoadType\":2,\n" +
			"            \"Orientation\":2,\n" +
			"            \"TBTType\":[ \n" +
			"               1,\n" +
			"               2\n" +
			"            ]\n" +
			"         },\n" +
			"         \"Definition\":{ \n" +
			"            \"VAngle\":{ \n" +
			"               \"Start_VAngle\":60,\n" +
			"               \"End_VAngle\":60\n" +
			"            },\n" +
			"            \"Scale\":{ \n" +
			"               \"Start_Scale\":5000,\n" +
			"               \"End_Scale\":5000\n" +
			"            }\n" +
			"         }\n" +
			"      },\n" +
			"      { \n" +
			"         \"Condition\":{ \n" +
			"            \"Type\":1,\n" +
			"            \"Distance\":{ \n" +
			"               \"From_Distance\":0,\n" +
			"               \"To_Distance\":300\n" +
			"            },\n" +
			"            \"RoadType\":2,\n" +
			"            \"Map3DMode\":2,\n" +
			"            \"Orientation\":2\n" +
			"         },\n" +
			"         \"Definition\":{ \n" +
			"            \"VAngle\":{ \n" +
			"               \"Start_VAngle\":60,\n" +
			"               \"End_VAngle\":40\n" +
			"            },\n" +
			"            \"Scale\":{ \n" +
			"               \"Start_Scale\":5000,\n" +
			"               \"End_Scale\":5000\n" +
			"            }\n" +
			"         }\n" +
			"      },\n" +
			"      { \n" +
			"         \"Condition\":{ \n" +
			"            \"Type\":3,\n" +
			"            \"Distance\":{ \n" +
			"               \"From_Distance\":0,\n" +
			"               \"To_Distance\":200\n" +
			"            },\n" +
			"            \"Map3DMode\":1\n" +
			"         },\n" +
			"         \"Definition\":{ \n" +
			"            \"VAngle\":{ \n" +
			"               \"Start_VAngle\":5,\n" +
			"               \"End_VAngle\":5\n" +
			"            },\n" +
			"            \"Scale\":{ \n" +
			"               \"Start_Scale\":4000,\n" +
			"               \"End_Scale\":5000\n" +
			"            }\n" +
			"         }\n" +
			"      },\n" +
			"      { \n" +
			"         \"Condition\":{ \n" +
			"            \"Type\":4,\n" +
			"            \"Distance\":{ \n" +
			"               \"From_Distance\":0,\n" +
			"               \"To_Distance\":200\n" +
			"            },\n" +
			"            \"Map3DMode\":1\n" +
			"         },\n" +
			"         \"Definition\":{ \n" +
			"            \"VAngle\":{ \n" +
			"               \"Start_VAngle\":5,\n" +
			"               \"End_VAngle\":5\n" +
			"            },\n" +
			"            \"Scale\":{ \n" +
			"               \"Start_Scale\":4000,\n" +
			"               \"End_Scale\":5000\n" +
			"            }\n" +
			"         }\n" +
			"      },\n" +
			"      { \n" +
			"         \"Condition\":{ \n" +
			"            \"Type\":1,\n" +
			"            \"Map3DMode\":1,\n" +
			"            \"RoadType\":1,\n" +
			"            \"Orientation\":1,\n" +
			"            \"Distance\":{ \n" +
			"               \"From_Distance\":0,\n" +
			"               \"To_Distance\":500\n" +
			"            },\n" +
			"            \"LinkCate\":[ \n" +
			"               3,\n" +
			"               5\n" +
			"            ]\n" +
			"         },\n" +
			"         \"Definition\":{ \n" +
			"            \"VAngle\":{ \n" +
			"               \"Start_VAngle\":5,\n" +
			"               \"End_VAngle\":5\n" +
			"            },\n" +
			"            \"Scale\":{ \n" +
			"               \"Start_Scale\":20000,\n" +
			"               \"End_Scale\":20000\n" +
			"            }\n" +
			"         }\n" +
			"      },\n" +
			"      { \n" +
			"         \"Condition\":{ \n" +
			"            \"Type\":1,\n" +
			"            \"Map3DMode\":1,\n" +
			"            \"RoadType\":1,\n" +
			"            \"Orientation\":1,\n" +
			"            \"LinkCate\":[ \n" +
			"               3,\n" +
			"               5\n" +
			"            ]\n" +
			"         },\n" +
			"         \"Definition\":{ \n" +
			"            \"VAngle\":{ \n" +
			"               \"Start_VAngle\":5,\n" +
			"               \"End_VAngle\":5\n" +
			"            },\n" +
			"            \"Scale\":{ \n" +
			"               \"Start_Scale\":15000,\n" +
			"               \"End_Scale\":15000\n" +
			"            }\n" +
			"         }\n" +
			"      },\n" +
			"      { \n" +
			"         \"Condition\":{ \n" +
			"            \"Type\":5,\n" +
			"            \"Map3DMode\":1,\n" +
			"            \"RoadType\":1,\n" +
			"            \"Orientation\":1,\n" +
			"            \"Distance\":{ \n" +
			"               \"From_Distance\":0,\n" +
			"               \"To_Distance\":500\n" +
			"            },\n" +
			"            \"LinkCate\":[ \n" +
			"               3,\n" +
			"               5\n" +
			"            ]\n" +
			"         },\n" +
			"         \"Definition\":{ \n" +
			"            \"VAngle\":{ \n" +
			"               \"Start_VAngle\":5,\n" +
			"               \"End_VAngle\":5\n" +
			"            },\n" +
			"            \"Scale\":{ \n" +
			"               \"Start_Scale\":15000,\n" +
			"               \"End_Scale\":15000\n" +
			"            }\n" +
			"         }\n" +
			"      },\n" +
			"      { \n" +
			"         \"Condition\":{ \n" +
			"            \"Type\":1,\n" +
			"            \"Map3DMode\":1,\n" +
			"            \"RoadType\":1,\n" +
			"            \"Orientation\":1,\n" +
			"            \"Distance\":{ \n" +
			"               \"From_Distance\":0,\n" +
			"               \"To_Distance\":500\n" +
			"            },\n" +
			"            \"TBTType\":[ \n" +
			"               3,\n" +
			"               4\n" +
			"            ]\n" +
			"         },\n" +
			"         \"Definition\":{ \n" +
			"            \"VAngle\":{ \n" +
			"               \"Start_VAngle\":5,\n" +
			"               \"End_VAngle\":5\n" +
			"            },\n" +
			"            \"Scale\":{ \n" +
			"               \"Start_Scale\":20000,\n" +
			"               \"End_Scale\":20000\n" +
			"            }\n" +
			"         }\n" +
			"      },\n" +
			"      { \n" +
			"         \"Condition\":{ \n" +
			"            \"Type\":5,\n" +
			"            \"Map3DMode\":1,\n" +
			"            \"RoadType\":1,\n" +
			"            \"Orientation\":1,\n" +
			"            \"Distance\":{ \n" +
			"               \"From_Distance\":0,\n" +
			"               \"To_Distance\":500\n" +
			"            },\n" +
			"            \"TBTType\":[ \n" +
			"               3,\n" +
			"               4\n" +
			"            ]\n" +
			"         },\n" +
			"         \"Definition\":{ \n" +
			"            \"VAngle\":{ \n" +
			"               \"Start_VAngle\":5,\n" +
			"               \"End_VAngle\":5\n" +
			"            },\n" +
			"            \"Scale\":{ \n" +
			"               \"Start_Scale\":15000,\n" +
			"               \"End_Scale\":15000\n" +
			"            }\n" +
			"         }\n" +
			"      },\n" +
			"      { \n" +
			"         \"Condition\":{ \n" +
			"            \"Type\":1,\n" +
			"            \"Map3DMode\":1,\n" +
			"            \"RoadType\":1,\n" +
			"            \"Orientation\":1\n" +
			"         },\n" +
			"         \"Definition\":{ \n" +
			"            \"VAngle\":{ \n" +
			"               \"Start_VAngle\":5,\n" +
			"               \"End_VAngle\":5\n" +
			"            },\n" +
			"            \"Scale\":{ \n" +
			"               \"Start_Scale\":40000,\n" +
			"               \"End_Scale\":40000\n" +
			"            }\n" +
			"         }\n" +
			"      },\n" +
			"      { \n" +
			"         \"Condition\":{ \n" +
			"            \"Type\":1,\n" +
			"            \"Map3DMode\":1,\n" +
			"            \"RoadType\":1,\n" +
			"            \"Orientation\":2,\n" +
			"            \"Distance\":{ \n" +
			"               \"From_Distance\":0,\n" +
			"               \"To_Distance\":500\n" +
			"            },\n" +
			"            \"LinkCate\":[ \n" +
			"               3,\n" +
			"               5\n" +
			"            ]\n" +
			"         },\n" +
			"         \"Definition\":{ \n" +
			"            \"VAngle\":{ \n" +
			"               \"Start_VAngle\":5,\n" +
			"               \"End_VAngle\":5\n" +
			"            },\n" +
			"            \"Scale\":{ \n" +
			"               \"Start_Scale\":20000,\n" +
			"               \"End_Scale\":20000\n" +
			"            }\n" +
			"         }\n" +
			"      },\n" +
			"      { \n" +
			"         \"Condition\":{ \n" +
			"            \"Type\":1,\n" +
			"            \"Map3DMode\":1,\n" +
			"            \"RoadType\":1,\n" +
			"            \"Orientation\":2,\n" +
			"            \"LinkCate\":[ \n" +
			"               3,\n" +
			"               5\n" +
			"            ]\n" +
			"         },\n" +
			"         \"Definition\":{ \n" +
			"            \"VAngle\":{ \n" +
			"               \"Start_VAngle\":5,\n" +
			"               \"End_VAngle\":5\n" +
			"            },\n" +
			"            \"Scale\":{ \n" +
			"               \"Start_Scale\":15000,\n" +
			"               \"End_Scale\":15000\n" +
			"            }\n" +
			"         }\n" +
			"      },\n" +
			"      { \n" +
			"         \"Condition\":{ \n" +
			"            \"Type\":5,\n" +
			"            \"Map3DMode\":1,\n" +
			"            \"RoadType\":1,\n" +
			"            \"Orientation\":2,\n" +
			"            \"Distance\":{ \n" +
			"               \"From_Distance\":0,\n" +
			"               \"To_Distance\":500\n" +
			"            },\n" +
			"            \"LinkCate\":[ \n" +
			"               3,\n" +
			"               5\n" +
			"            ]\n" +
			"         },\n" +
			"         \"Definition\":{ \n" +
			"            \"VAngle\":{ \n" +
			"               \"Start_VAngle\":5,\n" +
			"               \"End_VAngle\":5\n" +
			"            },\n" +
			"            \"Scale\":{ \n" +
			"               \"Start_Scale\":15000,\n" +
			"               \"End_Scale\":15000\n" +
			"            }\n" +
			"         }\n" +
			"      },\n" +
			"      { \n" +
			"         \"Condition\":{ \n" +
			"            \"Type\":1,\n" +
			"            \"Map3DMode\":1,\n" +
			"            \"RoadType\":1,\n" +
			"            \"Orientation\":2,\n" +
			"            \"Distance\":{ \n" +
			"               \"From_Distance\":0,\n" +
			"               \"To_Distance\":500\n" +
			"            },\n" +
			"            \"TBTType\":[ \n" +
			"               3,\n" +
			"               4\n" +
			"            ]\n" +
			"         },\n" +
			"         \"Definition\":{ \n" +
			"            \"VAngle\":{ \n" +
			"               \"Start_VAngle\":5,\n" +
			"               \"End_VAngle\":5\n" +
			"            },\n" +
			"            \"Scale\":{ \n" +
			"               \"Start_Scale\":20000,\n" +
			"               \"End_Scale\":20000\n" +
			"            }\n" +
			"         }\n" +
			"      },\n" +
			"      { \n" +
			"         \"Condition\":{ \n" +
			"            \"Type\":5,\n" +
			"            \"Map3DMode\":1,\n" +
			"            \"RoadType\":1,\n" +
			"            \"Orientation\":2,\n" +
			"            \"Distance\":{ \n" +
			"               \"From_Distance\":0,\n" +
			"               \"To_Distance\":500\n" +
			"            },\n" +
			"            \"TBTType\":[ \n" +
			"               3,\n" +
			"               4\n" +
			"            ]\n" +
			"         },\n" +
			"         \"Definition\":{ \n" +
			"            \"VAngle\":{ \n" +
			"               \"Start_VAngle\":5,\n" +
			"               \"End_VAngle\":5\n" +
			"            },\n" +
			"            \"Scale\":{ \n" +
			"               \"Start_Scale\":15000,\n" +
			"               \"End_Scale\":15000\n" +
			"            }\n" +
			"         }\n" +
			"      },\n" +
			"      { \n" +
			"         \"Condition\":{ \n" +
			"            \"Type\":1,\n" +
			"            \"Map3DMode\":1,\n" +
			"            \"RoadType\":1,\n" +
			"            \"Orientation\":2\n" +
			"         },\n" +
			"         \"Definition\":{ \n" +
			"            \"VAngle\":{ \n" +
			"               \"Start_VAngle\":5,\n" +
			"               \"End_VAngle\":5\n" +
			"            },\n" +
			"            \"Scale\":{ \n" +
			"               \"Start_Scale\":40000,\n" +
			"               \"End_Scale\":40000\n" +
			"            }\n" +
			"         }\n" +
			"      },\n" +
			"      { \n" +
			"         \"Condition\":{ \n" +
			"            \"Type\":2,\n" +
			"            \"Map3DMode\":1,\n" +
			"            \"Orientation\":1\n" +
			"         },\n" +
			"         \"Definition\":{ \n" +
			"            \"VAngle\":{ \n" +
			"               \"Start_VAngle\":5,\n" +
			"               \"End_VAngle\":5\n" +
			"            },\n" +
			"            \"Scale\":{ \n" +
			"               \"Start_Scale\":7500,\n" +
			"               \"End_Scale\":7500\n" +
			"            }\n" +
			"         }\n" +
			"      },\n" +
			"      { \n" +
			"         \"Condition\":{ \n" +
			"            \"Type\":1,\n" +
			"            \"Distance\":{ \n" +
			"               \"To_Distance\":1301\n" +
			"            },\n" +
			"            \"Map3DMode\":1,\n" +
			"            \"RoadType\":2,\n" +
			"            \"Orientation\":1\n" +
			"         },\n" +
			"         \"Definition\":{ \n" +
			"            \"VAngle\":{ \n" +
			"               \"Start_VAngle\":5,\n" +
			"               \"End_VAngle\":5\n" +
			"            },\n" +
			"            \"Scale\":{ \n" +
			"               \"Start_Scale\":7500,\n" +
			"               \"End_Scale\":7500\n" +
			"            }\n" +
			"         }\n" +
			"      },\n" +
			"      { \n" +
			"         \"Condition\":{ \n" +
			"            \"Type\":1,\n" +
			"            \"Distance\":{ \n" +
			"               \"From_Distance\":301,\n" +
			"               \"To_Distance\":1300\n" +
			"            },\n" +
			"            \"Map3DMode\":1,\n" +
			"            \"RoadType\":2,\n" +
			"            \"Orientation\":1\n" +
			"         },\n" +
			"         \"Definition\":{ \n" +
			"            \"VAngle\":{ \n" +
			"               \"Start_VAngle\":5,\n" +
			"               \"End_VAngle\":5\n" +
			"            },\n" +
			"            \"Scale\":{ \n" +
			"               \"Start_Scale\":7500,\n" +
			"               \"End_Scale\":7500\n" +
			"            }\n" +
			"         }\n" +
			"      },\n" +
			"      { \n" +
			"         \"Condition\":{ \n" +
			"            \"Type\":1,\n" +
			"            \"Distance\":{ \n" +
			"               \"From_Distance\":0,\n" +
			"               \"To_Distance\":300\n" +
			"            },\n" +
			"            \"Map3DMode\":1,\n" +
			"            \"RoadType\":2,\n" +
			"            \"Orientation\":1,\n" +
			"            \"TBTType\":[ \n" +
			"               1,\n" +
			"               2\n" +
			"            ]\n" +
			"         },\n" +
			"         \"Definition\":{ \n" +
			"            \"VAngle\":{ \n" +
			"               \"Start_VAngle\":5,\n" +
			"               \"End_VAngle\":5\n" +
			"            },\n" +
			"            \"Scale\":{ \n" +
			"               \"Start_Scale\":5000,\n" +
			"               \"End_Scale\":5000\n" +
			"            }\n" +
			"         }\n" +
			"      },\n" +
			"      { \n" +
			"         \"Condition\":{ \n" +
			"            \"Type\":1,\n" +
			"            \"Distance\":{ \n" +
			"               \"From_Distance\":0,\n" +
			"               \"To_Distance\":300\n" +
			"            },\n" +
			"            \"RoadType\":2,\n" +
			"            \"Map3DMode\":1,\n" +
			"            \"Orientation\":1\n" +
			"         },\n" +
			"         \"Definition\":{ \n" +
			"            \"VAngle\":{ \n" +
			"               \"Start_VAngle\":5,\n" +
			"               \"End_VAngle\":5\n" +
			"            },\n" +
			"            \"Scale\":{ \n" +
			"               \"Start_Scale\":5000,\n" +
			"               \"End_Scale\":5000\n" +
			"            }\n" +
			"         }\n" +
			"      },\n" +
			"      { \n" +
			"         \"Condition\":{ \n" +
			"            \"Type\":2,\n" +
			"            \"Map3DMode\":1,\n" +
			"            \"Orientation\":2\n" +
			"         },\n" +
			"         \"Definition\":{ \n" +
			"            \"VAngle\":{ \n" +
			"               \"Start_VAngle\":5,\n" +
			"               \"End_VAngle\":5\n" +
			"            },\n" +
			"            \"Scale\":{ \n" +
			"               \"Start_Scale\":5000,\n" +
			"               \"End_Scale\":5000\n" +
			"            }\n" +
			"         }\n" +
			"      },\n" +
			"      { \n" +
			"         \"Condition\":{ \n" +
			"            \"Type\":1,\n" +
			"            \"Distance\":{ \n" +
			"               \"To_Distance\":1301\n" +
			"            },\n" +
			"            \"RoadType\":2,\n" +
			"            \"Map3DMode\":1,\n" +
			"            \"Orientation\":2\n" +
			"         },\n" +
			"         \"Definition\":{ \n" +
			"            \"VAngle\":{ \n" +
			"               \"Start_VAngle\":5,\n" +
			"               \"End_VAngle\":5\n" +
			"            },\n" +
			"            \"Scale\":{ \n" +
			"               \"Start_Scale\":7500,\n" +
			"               \"End_Scale\":7500\n" +
			"            }\n" +
			"         }\n" +
			"      },\n" +
			"      { \n" +
			"         \"Condition\":{ \n" +
			"            \"Type\":1,\n" +
			"            \"Distance\":{ \n" +
			"               \"From_Distance\":301,\n" +
			"               \"To_Distance\":1300\n" +
			"            },\n" +
			"            \"Map3DMode\":1,\n" +
			"            \"RoadType\":2,\n" +
			"            \"Orientation\":2\n" +
			"         },\n" +
			"         \"Definition\":{ \n" +
			"            \"VAngle\":{ \n" +
			"               \"Start_VAngle\":5,\n" +
			"               \"End_VAngle\":5\n" +
			"            },\n" +
			"            \"Scale\":{ \n" +
			"               \"Start_Scale\":7500,\n" +
			"               \"End_Scale\":7500\n" +
			"            }\n" +
			"         }\n" +
			"      },\n" +
			"      { \n" +
			"         \"Condition\":{ \n" +
			"            \"Type\":1,\n" +
			"            \"Distance\":{ \n" +
			"               \"From_Distance\":0,\n" +
			"               \"To_Distance\":300\n" +
			"            },\n" +
			"            \"Map3DMode\":1,\n" +
			"            \"RoadType\":2,\n" +
			"            \"Orientation\":2,\n" +
			"            \"TBTType\":[ \n" +
			"               1,\n" +
			"               2\n" +
			"            ]\n" +
			"         },\n" +
			"         \"Definition\":{ \n" +
			"            \"VAngle\":{ \n" +
			"               \"Start_VAngle\":5,\n" +
			"               \"End_VAngle\":5\n" +
			"            },\n" +
			"            \"Scale\":{ \n" +
			"               \"Start_Scale\":5000,\n" +
			"               \"End_Scale\":5000\n" +
			"            }\n" +
			"         }\n" +
			"      },\n" +
			"      { \n" +
			"         \"Condition\":{ \n" +
			"            \"Type\":1,\n" +
			"            \"Distance\":{ \n" +
			"               \"From_Distance\":0,\n" +
			"               \"To_Distance\":300\n" +
			"            },\n" +
			"            \"RoadType\":2,\n" +
			"            \"Map3DMode\":1,\n" +
			"            \"Orientation\":2\n" +
			"         },\n" +
			"         \"Definition\":{ \n" +
			"            \"VAngle\":{ \n" +
			"               \"Start_VAngle\":5,\n" +
			"               \"End_VAngle\":5\n" +
			"            },\n" +
			"            \"Scale\":{ \n" +
			"               \"Start_Scale\":5000,\n" +
			"               \"End_Scale\":5000\n" +
			"            }\n" +
			"         }\n" +
			"      }\n" +
			"   ]\n" +
			"}";

	/**
	 * Second rule table in compact single-line JSON, with the same Version/AutoAnimation layout
	 * but 28 entries: 14 with Map3DMode 1, then 14 with Map3DMode 2. Each group covers Type 3,
	 * Type 4, Type 1 on RoadType 1 per Orientation, Type 2 per Orientation, and the RoadType 2
	 * distance bands. It has no Type 5 or 6 rule and no LinkCate list. Its bands split at 500/501
	 * and 1300/1301 rather than at 300/301, so its entries do not line up with DriveAngleType
	 * positions.
	 */
	public static final String defaultDriveJsonInfo = "{\"Version\":20170418,\"AutoAnimation\":[{\"Condition\":{\"Type\":3,\"Distance\":{\"From_Distance\":0,\"To_Distance\":200},\"Map3DMode\":1},\"Definition\":{\"VAngle\":{\"Start_VAngle\":5,\"End_VAngle\":5},\"Scale\":{\"Start_Scale\":3500,\"End_Scale\":5500}}},{\"Condition\":{\"Type\":4,\"Distance\":{\"From_Distance\":200,\"To_Distance\":0},\"Map3DMode\":1},\"Definition\":{\"VAngle\":{\"Start_VAngle\":5,\"End_VAngle\":5},\"Scale\":{\"Start_Scale\":3500,\"End_Scale\":5500}}},{\"Condition\":{\"Type\":1,\"Map3DMode\":1,\"RoadType\":1,\"Orientation\":1},\"Definition\":{\"VAngle\":{\"Start_VAngle\":5,\"End_VAngle\":5},\"Scale\":{\"Start_Scale\":14999,\"End_Scale\":14999}}},{\"Condition\":{\"Type\":1,\"Map3DMode\":1,\"RoadType\":1,\"Orientation\":2},\"Definition\":{\"VAngle\":{\"Start_VAngle\":5,\"End_VAngle\":5},\"Scale\":{\"Start_Scale\":29000,\"End_Scale\":29000}}},{\"Condition\":{\"Type\":2,\"Map3DMode\":1,\"Orientation\":1},\"Definition\":{\"VAngle\":{\"Start_VAngle\":5,\"End_VAngle\":5},\"Scale\":{\"Start_Scale\":7400,\"End_Scale\":7400}}},{\"Condition\":{\"Type\":1,\"Distance\":{\"From_Distance\":500,\"To_Distance\":0},\"Map3DMode\":1,\"RoadType\":2,\"Orientation\":1,\"TBTType\":[1,2]},\"Definition\":{\"VAngle\":{\"Start_VAngle\":5,\"End_VAngle\":5},\"Scale\":{\"Start_Scale\":5500,\"End_Scale\":5500}}},{\"Condition\":{\"Type\":1,\"Distance\":{\"To_Distance\":1301},\"Map3DMode\":1,\"RoadType\":2,\"Orientation\":1},\"Definition\":{\"VAngle\":{\"Start_VAngle\":5,\"End_VAngle\":5},\"Scale\":{\"Start_Scale\":7400,\"End_Scale\":7400}}},{\"Condition\":{\"Type\":1,\"Distance\":{\"From_Distance\":1300,\"To_Distance\":501},\"Map3DMode\":1,\"RoadType\":2,\"Orientation\":1},\"Definition\":{\"VAngle\":{\"Start_VAngle\":5,\"End_VAngle\":5},\"Scale\":{\"Start_Scale\":7400,\"End_Scale\":7400}}},{\"Condition\":{\"Type\":1,\"Distance\":{\"From_Distance\":0,\"To_Distance\":500},\"RoadType\":2,\"Map3DMode\":1,\"Orientation\":1},\"Definition\":{\"VAngle\":{\"Start_VAngle\":5,\"End_VAngle\":5},\"Scale\":{\"Start_Scale\":5500,\"End_Scale\":5500}}},{\"Condition\":{\"Type\":2,\"Map3DMode\":1,\"Orientation\":2},\"Definition\":{\"VAngle\":{\"Start_VAngle\":5,\"End_VAngle\":5},\"Scale\":{\"Start_Scale\":7400,\"End_Scale\":7400}}},{\"Condition\":{\"Type\":1,\"Distance\":{\"From_Distance\":500,\"To_Distance\":0},\"Map3DMode\":1,\"RoadType\":2,\"Orientation\":2,\"TBTType\":[1,2]},\"Definition\":{\"VAngle\":{\"Start_VAngle\":5,\"End_VAngle\":5},\"Scale\":{\"Start_Scale\":5500,\"End_Scale\":5500}}},{\"Condition\":{\"Type\":1,\"Distance\":{\"To_Distance\":1301},\"RoadType\":2,\"Map3DMode\":1,\"Orientation\":2},\"Definition\":{\"VAngle\":{\"Start_VAngle\":5,\"End_VAngle\":5},\"Scale\":{\"Start_Scale\":7400,\"End_Scale\":7400}}},{\"Condition\":{\"Type\":1,\"Distance\":{\"From_Distance\":1300,\"To_Distance\":501},\"Map3DMode\":1,\"RoadType\":2,\"Orientation\":2},\"Definition\":{\"VAngle\":{\"Start_VAngle\":5,\"End_VAngle\":5},\"Scale\":{\"Start_Scale\":7400,\"End_Scale\":7400}}},{\"Condition\":{\"Type\":1,\"Distance\":{\"From_Distance\":0,\"To_Distance\":500},\"RoadType\":2,\"Map3DMode\":1,\"Orientation\":2},\"Definition\":{\"VAngle\":{\"Start_VAngle\":5,\"End_VAngle\":5},\"Scale\":{\"Start_Scale\":5500,\"End_Scale\":5500}}},{\"Condition\":{\"Type\":3,\"Distance\":{\"From_Distance\":0,\"To_Distance\":200},\"Map3DMode\":2},\"Definition\":{\"VAngle\":{\"Start_VAngle\":30,\"End_VAngle\":30},\"Scale\":{\"Start_Scale\":4000,\"End_Scale\":5000}}},{\"Condition\":{\"Type\":4,\"Distance\":{\"From_Distance\":200,\"To_Distance\":0},\"Map3DMode\":2},\"Definition\":{\"VAngle\":{\"Start_VAngle\":30,\"End_VAngle\":30},\"Scale\":{\"Start_Scale\":4000,\"End_Scale\":5000}}},{\"Condition\":{\"Type\":1,\"Map3DMode\":2,\"RoadType\":1,\"Orientation\":1},\"Definition\":{\"VAngle\":{\"Start_VAngle\":70,\"End_VAngle\":70},\"Scale\":{\"Start_Scale\":40000,\"End_Scale\":40000}}},{\"Condition\":{\"Type\":1,\"Map3DMode\":2,\"RoadType\":1,\"Orientation\":2},\"Definition\":{\"VAngle\":{\"Start_VAngle\":60,\"End_VAngle\":60},\"Scale\":{\"Start_Scale\":40000,\"End_Scale\":40000}}},{\"Condition\":{\"Type\":2,\"Map3DMode\":2,\"Orientation\":1},\"Definition\":{\"VAngle\":{\"Start_VAngle\":66,\"End_VAngle\":66},\"Scale\":{\"Start_Scale\":10000,\"End_Scale\":10000}}},{\"Condition\":{\"Type\":1,\"Distance\":{\"From_Distance\":500,\"To_Distance\":0},\"Map3DMode\":2,\"RoadType\":2,\"Orientation\":1,\"TBTType\":[1,2]},\"Definition\":{\"VAngle\":{\"Start_VAngle\":70,\"End_VAngle\":70},\"Scale\":{\"Start_Scale\":4000,\"End_Scale\":4000}}},{\"Condition\":{\"Type\":1,\"Distance\":{\"To_Distance\":1301},\"Map3DMode\":2,\"RoadType\":2,\"Orientation\":1},\"Definition\":{\"VAngle\":{\"Start_VAngle\":66,\"End_VAngle\":66},\"Scale\":{\"Start_Scale\":10000,\"End_Scale\":10000}}},{\"Condition\":{\"Type\":1,\"Distance\":{\"From_Distance\":1300,\"To_Distance\":501},\"Map3DMode\":2,\"RoadType\":2,\"Orientation\":1},\"Definition\":{\"VAngle\":{\"Start_VAngle\":70,\"End_VAngle\":70},\"Scale\":{\"Start_Scale\":5000,\"End_Scale\":5000}}},{\"Condition\":{\"Type\":1,\"Distance\":{\"From_Distance\":0,\"To_Distance\":500},\"RoadType\":2,\"Map3DMode\":2,\"Orientation\":1},\"Definition\":{\"VAngle\":{\"Start_VAngle\":70,\"End_VAngle\":50},\"Scale\":{\"Start_Scale\":4000,\"End_Scale\":4000}}},{\"Condition\":{\"Type\":2,\"Map3DMode\":2,\"Orientation\":2},\"Definition\":{\"VAngle\":{\"Start_VAngle\":65,\"End_VAngle\":65},\"Scale\":{\"Start_Scale\":10000,\"End_Scale\":10000}}},{\"Condition\":{\"Type\":1,\"Distance\":{\"From_Distance\":500,\"To_Distance\":0},\"Map3DMode\":2,\"RoadType\":2,\"Orientation\":2,\"TBTType\":[1,2]},\"Definition\":{\"VAngle\":{\"Start_VAngle\":70,\"End_VAngle\":70},\"Scale\":{\"Start_Scale\":4000,\"End_Scale\":4000}}},{\"Condition\":{\"Type\":1,\"Distance\":{\"To_Distance\":1301},\"RoadType\":2,\"Map3DMode\":2,\"Orientation\":2},\"Definition\":{\"VAngle\":{\"Start_VAngle\":65,\"End_VAngle\":65},\"Scale\":{\"Start_Scale\":10000,\"End_Scale\":10000}}},{\"Condition\":{\"Type\":1,\"Distance\":{\"From_Distance\":1300,\"To_Distance\":501},\"Map3DMode\":2,\"RoadType\":2,\"Orientation\":2},\"Definition\":{\"VAngle\":{\"Start_VAngle\":70,\"End_VAngle\":70},\"Scale\":{\"Start_Scale\":5000,\"End_Scale\":5000}}},{\"Condition\":{\"Type\":1,\"Distance\":{\"From_Distance\":0,\"To_Distance\":500},\"RoadType\":2,\"Map3DMode\":2,\"Orientation\":2},\"Definition\":{\"VAngle\":{\"Start_VAngle\":70,\"End_VAngle\":50},\"Scale\":{\"Start_Scale\":4000,\"End_Scale\":4000}}}]}";

	/**
	 * Numbers the rule slots 0 to 51, in the same order as the entries of newDriveJsonInfo, plus
	 * DRIVE_ANGLE_MAX as the count and fallback. Each constant carries its number in intValue, and
	 * the values run without gaps in declaration order.
	 */
	public enum DriveAngleType {
		/**
		 * Slots 0 to 3 line up with the four Type 6 rules that open newDriveJsonInfo: 0 is the
		 * band 0 to 100, 1 the band From 200 To 100, 2 the To 201 rule, and 3 the rule with no
		 * Distance.
		 */
		DRIVE_ANGLE_SCHOOL_ZOON_TURN_100M_LOW(0),	//0 학교앞_회전_100m이하
		DRIVE_ANGLE_SCHOOL_ZOON_TURN_100M_OVER_200M_LOW(1),	//1 학교앞_회전_100m초과_200m이하
		DRIVE_ANGLE_SCHOOL_ZOON_TURN_200M_OVER(2),	//2 학교앞_회전_200m초과
		DRIVE_ANGLE_SCHOOL_ZOON(3),	//3 학교앞
		/**
		 * Slots 4 and 5 line up with entries 4 and 5 of newDriveJsonInfo, the Map3DMode 2 rules
		 * with Type 3 and Type 4 and the band 0 to 200.
		 */
		DRIVE_ANGLE_AROUND_START(4),	//4 회전교차_진입후
		DRIVE_ANGLE_AROUND_GOAL(5),	//5 회전교차_진출
		/**
		 * Slots 6 to 11 match the six RoadType 1, Orientation 1, Map3DMode 2 entries. In order
		 * these are Type 1 with LinkCate and a 0 to 500 band, Type 1 with LinkCate and no band,
		 * Type 5 with LinkCate, Type 1 with TBTType [3,4], Type 5 with TBTType [3,4], and Type 1
		 * with neither list.
		 */
		DRIVE_ANGLE_HIGHWAY_RAMP_PREV_500M(6),	//6 고속도로_진입전_500m이전
		DRIVE_ANGLE_HIGHWAY_RAMP(7),	//7 고속도로_진입전
		DRIVE_ANGLE_HIGHWAY_RAMP_NEXT_500M(8),	//8 고속도로_진입전_500m이후
		DRIVE_ANGLE_HIGHWAY_RAMP_TURN_PREV_500M(9),	//9 고속도로_진출전_500m이전
		DRIVE_ANGLE_HIGHWAY_RAMP_TURN_NEXT_500M(10),	//10 고속도로_진출전_500m이후
		DRIVE_ANGLE_HIGHWAY_NORMAL(11),	//11 고속도로_일반
		/**
		 * Slots 12 to 17 follow the same six-rule pattern as 6 to 11, but the matching entries in
		 * newDriveJsonInfo use Orientation 2.
		 */
		DRIVE_ANGLE_LAND_HIGHWAY_RAMP_PREV_500M(12),	//12 일반도로_진입전_500m이전 (램프-일반도로)
		DRIVE_ANGLE_LAND_HIGHWAY_RAMP(13),	//13 일반도로_진입전 (램프-일반도로)
		DRIVE_ANGLE_LAND_HIGHWAY_RAMP_NEXT_500M(14),	//14 일반도로_진입전_500m이후 (램프-일반도로)
		DRIVE_ANGLE_LAND_HIGHWAY_RAMP_TURN_PREV_500M(15),	//15 일반도로_진출전_500m이전 (일반-램프 -일반도로)
		DRIVE_ANGLE_LAND_HIGHWAY_RAMP_TURN_NEXT_500M(16),	//16 일반도로_진출전_500m이후 (일반-램프-일반도로)
		DRIVE_ANGLE_LAND_HIGHWAY_NORMAL(17),	//17 일반도로_일반
		/**
		 * Slot 18 lines up with the Type 2 rule for Orientation 1. Slots 19 to 22 line up with the
		 * RoadType 2 bands for Orientation 1: To 1301 only, 301 to 1300, 0 to 300 with TBTType
		 * [1,2], and 0 to 300 without it.
		 */
		DRIVE_ANGLE_CROSS(18),	//18 교차로
		DRIVE_ANGLE_TURN_1300M_OVER(19),	//19 회전_1300m초과
		DRIVE_ANGLE_TURN_300M_OVER_1300M_LOW(20),	//20 회전_300m초과_1300m이하
		DRIVE_ANGLE_TURN_TBT_300M_LOW(21),	//21 회전_TBT_300m이하
		DRIVE_ANGLE_TURN_300M_LOW(22),	//22 회전_300m이하
		/**
		 * Slots 23 to 27 repeat the pattern of 18 to 22 for Orientation 2 entries.
		 */
		DRIVE_ANGLE_LAND_CROSS(23),	//23 교차로(국도/일)
		DRIVE_ANGLE_LAND_TURN_1300M_OVER(24),	//24 회전_1300m초과(국도/일)
		DRIVE_ANGLE_LAND_TURN_300M_OVER_1300M_LOW(25),	//25 회전_300m초과_1300m이하(국도/일)
		DRIVE_ANGLE_LAND_TURN_TBT_300M_LOW(26),	//26 회전_TBT_300m이하(국도/일)
		DRIVE_ANGLE_LAND_TURN_300M_LOW(27),	//27 회전_300m이하(국도/일)

		/**
		 * Slots 28 to 51 follow the same order as 4 to 27, and the entries at these positions in
		 * newDriveJsonInfo are the Map3DMode 1 copies of those conditions. For example, 28 is the
		 * Type 3 rule with Map3DMode 1 and 42 the Type 2 rule for Orientation 1. There are no
		 * Map3DMode 1 school-zone slots.
		 */
		DRIVE_ANGLE_2D_AROUND_START(28),	//28  회전교차_진입후
		DRIVE_ANGLE_2D_AROUND_GOAL(29),		//29 회전교차_진출
		DRIVE_ANGLE_2D_HIGHWAY_RAMP_PREV_500M(30),	//30 고속도로_진입전_500m이전
		DRIVE_ANGLE_2D_HIGHWAY_RAMP(31),		//31 고속도로_진입전
		DRIVE_ANGLE_2D_HIGHWAY_RAMP_NEXT_500M(32),	//32 고속도로_진입전_500m이후
		DRIVE_ANGLE_2D_HIGHWAY_RAMP_TURN_PREV_500M(33),	//33 고속도로_진출전_500m이전
		DRIVE_ANGLE_2D_HIGHWAY_RAMP_TURN_NEXT_500M(34),	//34 고속도로_진출전_500m이후
		DRIVE_ANGLE_2D_HIGHWAY_NORMAL(35),	//35 고속도로_일반
		DRIVE_ANGLE_2D_LAND_HIGHWAY_RAMP_PREV_500M(36),	//36 일반도로_진입전_500m이전 (램프-일반도로)
		DRIVE_ANGLE_2D_LAND_HIGHWAY_RAMP(37),	//37 일반도로_진입전 (램프-일반도로)
		DRIVE_ANGLE_2D_LAND_HIGHWAY_RAMP_NEXT_500M(38),	//38 일반도로_진입전_500m이후 (램프-일반도로)
		DRIVE_ANGLE_2D_LAND_HIGHWAY_RAMP_TURN_PREV_500M(39),	//39 일반도로_진출전_500m이전 (일반-램프 -일반도로)
		DRIVE_ANGLE_2D_LAND_HIGHWAY_RAMP_TURN_NEXT_500M(40),	//40 일반도로_진출전_500m이후 (일반-램프-일반도로)
		DRIVE_ANGLE_2D_LAND_HIGHWAY_NORMAL(41),	//41 일반도로_일반
		DRIVE_ANGLE_2D_CROSS(42),	//42 교차로
		DRIVE_ANGLE_2D_TURN_1300M_OVER(43),	//43 회전_1300m초과
		DRIVE_ANGLE_2D_TURN_300M_OVER_1300M_LOW(44),	//44 회전_300m초과_1300m이하
		DRIVE_ANGLE_2D_TURN_TBT_300M_LOW(45),	//45 회전_TBT_300m이하
		DRIVE_ANGLE_2D_TURN_300M_LOW(46),	//46 회전_300m이하
		DRIVE_ANGLE_2D_LAND_CROSS(47),	//47 교차로(국도/일)
		DRIVE_ANGLE_2D_LAND_TURN_1300M_OVER(48),	//48 회전_1300m초과(국도/일)
		DRIVE_ANGLE_2D_LAND_TURN_300M_OVER_1300M_LOW(49),	//49 회전_300m초과_1300m이하(국도/일)
		DRIVE_ANGLE_2D_LAND_TURN_TBT_300M_LOW(50),	//50 회전_TBT_300m이하(국도/일)
		DRIVE_ANGLE_2D_LAND_TURN_300M_LOW(51),	//51 회전_300m이하(국도/일)

		/**
		 * 52 equals the number of slots before it and the number of entries in newDriveJsonInfo.
		 * intToDriveAngleType also returns it for any int with no match.
		 */
		DRIVE_ANGLE_MAX(52);	//52

		/**
		 * Fixed at construction. Every constant's value here equals its ordinal(), because they
		 * are declared in value order starting at 0.
		 */
		private final int intValue;

		/**
		 * Enum constructors run once per constant when the enum class initialises. The value
		 * passed in is the only link between a constant and its table position.
		 */
		DriveAngleType(int intValue){
			this.intValue = intValue;
		}

		/**
		 * Walks values(), which returns a fresh array on every call, and returns the first
		 * constant whose intValue equals angleType. For example, intToDriveAngleType(21) returns
		 * DRIVE_ANGLE_TURN_TBT_300M_LOW. Values are unique, so at most one constant can match.
		 */
		public static DriveAngleType intToDriveAngleType(int angleType){
			for(DriveAngleType driveAngleType : DriveAngleType.values()){
				if(driveAngleType.getIntValue() == angleType){
					return driveAngleType;
				}
			}

			// Fallback for ints with no match, such as -1 (INVALID_VALUE) or 60. The result is the
			// same as for 52, so a caller cannot tell a real 52 from an unmatched value.
			return DRIVE_ANGLE_MAX;
		}

		/**
		 * Returns the number given at construction. Inserting a constant with an out-of-sequence
		 * value would break its match with ordinal() and with the entry positions in
		 * newDriveJsonInfo.
		 */
		public int getIntValue(){
			return this.intValue;
		}
	}

}
