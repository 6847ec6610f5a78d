package com.evrerio.android.tongue;

public final class R {
    public static final class array {
        public static final int folders_context_menu=0x7f040000;
        public static final int tongues_context_menu=0x7f040001;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int ear1=0x7f020000;
        public static final int ear2=0x7f020001;
        public static final int eye1=0x7f020002;
        public static final int eye2=0x7f020003;
        public static final int folder=0x7f020004;
        public static final int folder_add=0x7f020005;
        public static final int help=0x7f020006;
        public static final int lindotongue=0x7f020007;
        public static final int mouth1=0x7f020008;
        public static final int mouth2=0x7f020009;
        public static final int tongue=0x7f02000a;
        public static final int tongue_add=0x7f02000b;
        public static final int tool1=0x7f02000c;
        public static final int tool2=0x7f02000d;
    }
    public static final class id {
        public static final int black=0x7f07000b;
        public static final int button_folder_add=0x7f070001;
        public static final int button_tongue_add=0x7f070010;
        public static final int edit_folder_name=0x7f070000;
        public static final int edit_name_foreign=0x7f070008;
        public static final int edit_name_native=0x7f070007;
        public static final int icon=0x7f070002;
        public static final int label=0x7f070003;
        public static final int layout_settings=0x7f070006;
        public static final int layout_tongues=0x7f070009;
        public static final int text_bottom=0x7f07000e;
        public static final int text_help=0x7f070005;
        public static final int text_left=0x7f07000d;
        public static final int text_right=0x7f07000f;
        public static final int text_settings=0x7f070004;
        public static final int text_top=0x7f07000c;
        public static final int video=0x7f07000a;
    }
    public static final class layout {
        public static final int folder_add=0x7f030000;
        public static final int folder_rename=0x7f030001;
        public static final int folders=0x7f030002;
        public static final int folders_edit=0x7f030003;
        public static final int folders_item=0x7f030004;
        public static final int main=0x7f030005;
        public static final int settings=0x7f030006;
        public static final int settings_item=0x7f030007;
        public static final int tongue_edit=0x7f030008;
        public static final int tongues=0x7f030009;
        public static final int tongues_edit=0x7f03000a;
        public static final int tongues_item=0x7f03000b;
    }
    public static final class string {
        public static final int alert_ok_folder_add=0x7f050000;
        public static final int alert_ok_folder_rename=0x7f050001;
        public static final int alert_title_folder_add=0x7f050002;
        public static final int alert_title_folder_rename=0x7f050003;
        public static final int button_folder_add=0x7f050004;
        public static final int button_ready=0x7f050005;
        public static final int button_tongue_add=0x7f050006;
        public static final int button_video_foreign=0x7f050007;
        public static final int button_video_native=0x7f050008;
        public static final int item_preset_shuffle0=0x7f050009;
        public static final int item_preset_shuffle1=0x7f05000a;
        public static final int item_preset_shuffle2=0x7f05000b;
        public static final int item_preset_shuffle3=0x7f05000c;
        public static final int item_preset_shuffle4=0x7f05000d;
        public static final int item_preset_shuffle5=0x7f05000e;
        public static final int item_preset_shuffle6=0x7f05000f;
        public static final int item_preset_sort0=0x7f050010;
        public static final int item_preset_sort1=0x7f050011;
        public static final int item_preset_sort2=0x7f050012;
        public static final int item_preset_sort3=0x7f050013;
        public static final int item_preset_sort4=0x7f050014;
        public static final int item_preset_sort5=0x7f050015;
        public static final int item_preset_sort6=0x7f050016;
        public static final int label_application=0x7f050017;
        public static final int label_folders_edit=0x7f050018;
        public static final int label_folders_foreign=0x7f050019;
        public static final int label_folders_native=0x7f05001a;
        public static final int label_main=0x7f05001b;
        public static final int label_settings=0x7f05001c;
        public static final int label_tongue_edit=0x7f05001d;
        public static final int label_tongues_edit=0x7f05001e;
        public static final int label_tongues_foreign=0x7f05001f;
        public static final int label_tongues_native=0x7f050020;
        public static final int text_folders_edit=0x7f050021;
        public static final int text_folders_foreign=0x7f050022;
        public static final int text_folders_native=0x7f050023;
        public static final int text_name=0x7f050024;
        public static final int text_name_foreign=0x7f050025;
        public static final int text_name_native=0x7f050026;
        public static final int text_settings=0x7f050027;
        public static final int toast_folder_add=0x7f050028;
        public static final int toast_folder_empty=0x7f050029;
    }
    public static final class style {
        public static final int lindo=0x7f060000;
    }
}
