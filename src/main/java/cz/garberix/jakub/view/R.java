package cz.garberix.jakub.view;

public final class R {
	public static final class attr {
        public static final int emptyImageDrawable = 0x7f01017b;
        public static final int emptyLayout = 0x7f010178;
        public static final int emptyText = 0x7f01017c;
        public static final int offlineImageDrawable = 0x7f01017a;
        public static final int offlineLayout = 0x7f010177;
        public static final int offlineText = 0x7f01017d;
        public static final int progressLayout = 0x7f010179;
        public static final int state = 0x7f010175;
        public static final int stateTextAppearance = 0x7f010176;
        public static final int tint=0x7f010189;
    }

    public static final class dimen {
        public static final int sfl_activity_horizontal_margin = 0x7f0800d5;
        public static final int sfl_activity_vertical_margin = 0x7f0800d6;
        public static final int sfl_global_keyline_l = 0x7f0800d7;
        public static final int sfl_global_keyline_m = 0x7f0800d8;
        public static final int sfl_global_keyline_s = 0x7f0800d9;
        public static final int sfl_global_keyline_xs = 0x7f0800da;
    }

    public static final class drawable {
        public static final int sfl_ic_offline = 0x7f020100;
    }

    public static final class id {
        public static final int container_empty = 0x7f0e02ec;
        public static final int container_offline = 0x7f0e02eb;
        public static final int container_progress = 0x7f0e02ea;
        public static final int content = 0x7f0e003a;
        public static final int empty = 0x7f0e003b;
        public static final int offline = 0x7f0e003c;
        public static final int progress = 0x7f0e003d;
        public static final int state_image = 0x7f0e01e7;
        public static final int state_text = 0x7f0e01e8;
    }

    public static final class layout {
        public static final int default_placeholder_empty = 0x7f04006d;
        public static final int default_placeholder_offline = 0x7f04006e;
        public static final int default_placeholder_progress = 0x7f04006f;
        public static final int view_stateful = 0x7f0400d2;
    }

    public static final class string {
        public static final int sfl_default_placeholder_empty = 0x7f07022f;
        public static final int sfl_default_placeholder_offline = 0x7f070230;
    }

    public static final class style {
        public static final int sfl_StateImage = 0x7f090197;
        public static final int sfl_TextAppearanceStateDefault = 0x7f090198;
    }

    public static final class styleable {
        /** Attributes that can be used with a StatefulLayout.
           @see #StatefulLayout_emptyImageDrawable
           @see #StatefulLayout_emptyLayout
           @see #StatefulLayout_emptyText
           @see #StatefulLayout_offlineImageDrawable
           @see #StatefulLayout_offlineLayout
           @see #StatefulLayout_offlineText
           @see #StatefulLayout_progressLayout
           @see #StatefulLayout_state
           @see #StatefulLayout_stateTextAppearance
         */
        public static final int[] StatefulLayout = {
            0x7f010175, 0x7f010176, 0x7f010177, 0x7f010178,
            0x7f010179, 0x7f01017a, 0x7f01017b, 0x7f01017c,
            0x7f01017d
        };
        /**
          <p>This symbol is the offset where the {@link R.attr#emptyImageDrawable}
          attribute's value can be found in the {@link #StatefulLayout} array.
          @see R.styleable#StatefulLayout
         */
        public static final int StatefulLayout_emptyImageDrawable = 6;
        /**
          <p>This symbol is the offset where the {@link R.attr#emptyLayout}
          attribute's value can be found in the {@link #StatefulLayout} array.
          @see R.styleable#StatefulLayout
         */
        public static final int StatefulLayout_emptyLayout = 3;
        /**
          <p>This symbol is the offset where the {@link R.attr#emptyText}
          attribute's value can be found in the {@link #StatefulLayout} array.
          @see R.styleable#StatefulLayout
         */
        public static final int StatefulLayout_emptyText = 7;
        /**
          <p>This symbol is the offset where the {@link R.attr#offlineImageDrawable}
          attribute's value can be found in the {@link #StatefulLayout} array.
          @see R.styleable#StatefulLayout
         */
        public static final int StatefulLayout_offlineImageDrawable = 5;
        /**
          <p>This symbol is the offset where the {@link R.attr#offlineLayout}
          attribute's value can be found in the {@link #StatefulLayout} array.
          @see R.styleable#StatefulLayout
         */
        public static final int StatefulLayout_offlineLayout = 2;
        /**
          <p>This symbol is the offset where the {@link R.attr#offlineText}
          attribute's value can be found in the {@link #StatefulLayout} array.
          @see R.styleable#StatefulLayout
         */
        public static final int StatefulLayout_offlineText = 8;
        /**
          <p>This symbol is the offset where the {@link R.attr#progressLayout}
          attribute's value can be found in the {@link #StatefulLayout} array.
          @see R.styleable#StatefulLayout
         */
        public static final int StatefulLayout_progressLayout = 4;
        /**
          <p>This symbol is the offset where the {@link R.attr#state}
          attribute's value can be found in the {@link #StatefulLayout} array.
          @see R.styleable#StatefulLayout
         */
        public static final int StatefulLayout_state = 0;
        /**
          <p>This symbol is the offset where the {@link R.attr#stateTextAppearance}
          attribute's value can be found in the {@link #StatefulLayout} array.
          @see R.styleable#StatefulLayout
         */
        public static final int StatefulLayout_stateTextAppearance = 1;
        /** Attributes that can be used with a TintableImageView.
           @see #TintableImageView_tint
         */
        public static final int[] TintableImageView = {
            0x7f010189
        };
        /**
          <p>This symbol is the offset where the {@link R.attr#tint}
          attribute's value can be found in the {@link #TintableImageView} array.
          @see R.attr#tint
         */
        public static final int TintableImageView_tint = 0;
    };
}
