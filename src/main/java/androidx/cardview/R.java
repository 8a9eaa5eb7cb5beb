package androidx.cardview;

public final class R {

    private R() {
    }

    public static final class attr {
        /** 
         Default CardView style.
        */
        public static final int cardViewStyle = 2130903210;
        /** 
         Background color for CardView.
        */
        public static final int cardBackgroundColor = 2130903203;
        /** 
         Corner radius for CardView.
        */
        public static final int cardCornerRadius = 2130903204;
        /** 
         Elevation for CardView.
        */
        public static final int cardElevation = 2130903205;
        /** 
         Maximum Elevation for CardView.
        */
        public static final int cardMaxElevation = 2130903207;
        /** 
         Add padding to CardView to prevent intersections between the Card content and rounded corners.
        */
        public static final int cardPreventCornerOverlap = 2130903208;
        /** 
         Add compat padding to CardView.
        */
        public static final int cardUseCompatPadding = 2130903209;
        /** 
         Inner padding between the edges of the Card and children of the CardView.
        */
        public static final int contentPadding = 2130903371;
        /** 
         Inner padding between the bottom edge of the Card and children of the CardView.
        */
        public static final int contentPaddingBottom = 2130903372;
        /** 
         Inner padding between the left edge of the Card and children of the CardView.
        */
        public static final int contentPaddingLeft = 2130903374;
        /** 
         Inner padding between the right edge of the Card and children of the CardView.
        */
        public static final int contentPaddingRight = 2130903375;
        /** 
         Inner padding between the top edge of the Card and children of the CardView.
        */
        public static final int contentPaddingTop = 2130903377;

        private attr() {
        }
    }

    public static final class color {
        /** 
         Default CardView dark theme background color.
        */
        public static final int cardview_dark_background = 2131034155;
        /** 
         Default CardView light theme background color.
        */
        public static final int cardview_light_background = 2131034156;
        /** 
         The end color of the CardView shadow.
        */
        public static final int cardview_shadow_end_color = 2131034157;
        /** 
         The start color of the CardView shadow.
        */
        public static final int cardview_shadow_start_color = 2131034158;

        private color() {
        }
    }

    public static final class dimen {
        /** 
         Inset shadow size for the compat CardView.
        */
        public static final int cardview_compat_inset_shadow = 2131099732;
        /** 
         Default Elevation for the CardView.
        */
        public static final int cardview_default_elevation = 2131099733;
        /** 
         Default radius for CardView.
        */
        public static final int cardview_default_radius = 2131099734;

        private dimen() {
        }
    }

    public static final class style {
        /** 
         Base CardView style.
        */
        public static final int Base_CardView = 2131951636;
        /** 
         Default CardView style.
        */
        public static final int CardView = 2131951908;
        /** 
         CardView dark theme style.
        */
        public static final int CardView_Dark = 2131951909;
        /** 
         CardView light theme style.
        */
        public static final int CardView_Light = 2131951910;

        private style() {
        }
    }

    public static final class styleable {
        /** 
         Attributes that can be used with a CardView.
        */
        public static final int[] CardView = { 16843071, 16843072, 2130903203, 2130903204, 2130903205, 2130903207, 2130903208, 2130903209, 2130903371, 2130903372, 2130903374, 2130903375, 2130903377 };
        public static final int CardView_android_minHeight = 1;
        public static final int CardView_android_minWidth = 0;
        public static final int CardView_cardBackgroundColor = 2;
        public static final int CardView_cardCornerRadius = 3;
        public static final int CardView_cardElevation = 4;
        public static final int CardView_cardMaxElevation = 5;
        public static final int CardView_cardPreventCornerOverlap = 6;
        public static final int CardView_cardUseCompatPadding = 7;
        public static final int CardView_contentPadding = 8;
        public static final int CardView_contentPaddingBottom = 9;
        public static final int CardView_contentPaddingLeft = 10;
        public static final int CardView_contentPaddingRight = 11;
        public static final int CardView_contentPaddingTop = 12;

        private styleable() {
        }
    }
}
