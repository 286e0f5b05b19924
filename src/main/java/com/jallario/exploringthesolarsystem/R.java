package com.jallario.exploringthesolarsystem;

public final class R {
	public static final class attr {
	}
	public static final class drawable {
		public static final int bar_1280_736=0x7f020000;
		public static final int bar_960_640=0x7f020001;
		public static final int bg5=0x7f020002;
		public static final int bg6=0x7f020003;
		public static final int ic_launcher=0x7f020004;
	}
	public static final class string {
		public static final int app_name=0x7f030000;
		public static final int double_click=0x7f030001;

	}

}
