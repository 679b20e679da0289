package com.hannesdorfmann.swipeback;

/** Don't modify this file by hand ! */

public final class R {
	private R() {
	}

	public static final class anim {
		public static final int swipeback_slide_left_in = 2130771985;
		public static final int swipeback_slide_left_out = 2130771986;
		public static final int swipeback_slide_right_in = 2130771987;
		public static final int swipeback_slide_right_out = 2130771988;
		public static final int swipeback_stack_right_in = 2130771989;
		public static final int swipeback_stack_right_out = 2130771990;
		public static final int swipeback_stack_to_back = 2130771991;
		public static final int swipeback_stack_to_front = 2130771992;

		private anim() {
		}
	}

	public static final class attr {
		public static final int sbBezelSize = 2130903398;
		public static final int sbContentBackground = 2130903399;
		public static final int sbDivider = 2130903400;
		public static final int sbDividerAsShadowColor = 2130903401;
		public static final int sbDividerEnabled = 2130903402;
		public static final int sbDividerSize = 2130903403;
		public static final int sbDrawOverlay = 2130903404;
		public static final int sbMaxAnimationDuration = 2130903405;
		public static final int sbSwipeBackBackground = 2130903406;
		public static final int sbSwipeBackPosition = 2130903407;
		public static final int sbSwipeBackSize = 2130903408;
		public static final int sbTransformer = 2130903409;
		public static final int swipeBackStyle = 2130903448;

		private attr() {
		}
	}

	public static final class color {
		public static final int sb__defaultBackground = 2131034236;
		public static final int sb__defaultDivider = 2131034237;
		public static final int sb__defaultText = 2131034238;

		private color() {
		}
	}

	public static final class dimen {
		public static final int arrow_height = 2131099722;
		public static final int arrow_to_text_space = 2131099723;
		public static final int arrow_width = 2131099724;

		private dimen() {
		}
	}

	public static final class drawable {
		public static final int swipeback_arrow_left = 2131165362;

		private drawable() {
		}
	}

	public static final class id {
		public static final int arrowBottom = 2131296294;
		public static final int arrowTop = 2131296295;
		public static final int bottom = 2131296304;
		public static final int end = 2131296344;
		public static final int left = 2131296390;
		public static final int right = 2131296471;
		public static final int sbActiveViewPosition = 2131296481;
		public static final int sbContent = 2131296482;
		public static final int sbSwipeBackView = 2131296483;
		public static final int sb__content = 2131296484;
		public static final int sb__swipeBack = 2131296485;
		public static final int sb__swipeBackContainer = 2131296486;
		public static final int sb__translationX = 2131296487;
		public static final int sb__translationY = 2131296488;
		public static final int start = 2131296523;
		public static final int text = 2131296530;
		public static final int top = 2131296541;

		private id() {
		}
	}

	public static final class integer {
		public static final int back_slide_in_duration = 2131361795;
		public static final int back_slide_out_duration = 2131361796;
		public static final int slide_in_duration = 2131361804;
		public static final int slide_out_duration = 2131361805;
		public static final int stack_duration = 2131361806;

		private integer() {
		}
	}

	public static final class layout {
		public static final int swipeback_default = 2131427444;

		private layout() {
		}
	}

	public static final class string {
		public static final int swipeback_back = 2131558500;

		private string() {
		}
	}

	public static final class style {
		public static final int Widget = 2131624258;
		public static final int Widget_SwipeBack = 2131624352;
		public static final int swipeBackText = 2131624353;

		private style() {
		}
	}

	public static final class styleable {
		public static final int[] SwipeBack = { 2130903398, 2130903399, 2130903400,
				2130903401, 2130903402, 2130903403, 2130903404, 2130903405, 2130903406,
				2130903407, 2130903408, 2130903409 };
		public static final int SwipeBack_sbBezelSize = 0;
		public static final int SwipeBack_sbContentBackground = 1;
		public static final int SwipeBack_sbDivider = 2;
		public static final int SwipeBack_sbDividerAsShadowColor = 3;
		public static final int SwipeBack_sbDividerEnabled = 4;
		public static final int SwipeBack_sbDividerSize = 5;
		public static final int SwipeBack_sbDrawOverlay = 6;
		public static final int SwipeBack_sbMaxAnimationDuration = 7;
		public static final int SwipeBack_sbSwipeBackBackground = 8;
		public static final int SwipeBack_sbSwipeBackPosition = 9;
		public static final int SwipeBack_sbSwipeBackSize = 10;
		public static final int SwipeBack_sbTransformer = 11;

		private styleable() {
		}
	}
}
