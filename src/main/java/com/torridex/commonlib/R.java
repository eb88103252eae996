package com.torridex.commonlib;

public final class R {
    public static final class anim {
        public static final int common_anim_goshow=0x7f040000;
        public static final int common_anim_rounding=0x7f040001;
    }
    public static final class color {
        public static final int common_back=0x7f07000a;
        public static final int common_color_snowwhite=0x7f070012;
        public static final int common_orange=0x7f07000c;
        public static final int common_whrite=0x7f07000b;
        public static final int custom_dialog_green_button_color=0x7f070010;
        public static final int custom_dialog_red_button_color=0x7f070011;
        public static final int custom_dialog_translucent_background=0x7f07000e;
        public static final int custom_dialog_white_button_color=0x7f07000f;
        public static final int mhm_color_dialog_text=0x7f07000d;
    }
    public static final class dimen {
        public static final int common_normal_text_size=0x7f0b0002;
        public static final int custom_dialog_button_text_size=0x7f0b0001;
        public static final int custom_dialog_content_text_size=0x7f0b0000;
    }
    public static final class drawable {
        public static final int common_bg_process_dialog=0x7f020004;
        public static final int common_dlg_btn_green_sel=0x7f020005;
        public static final int common_dlg_btn_red_sel=0x7f020006;
        public static final int common_dlg_btn_white_sel=0x7f020007;
        public static final int common_dlg_green_btn_text=0x7f020008;
        public static final int common_dlg_white_btn_text=0x7f020009;
        public static final int common_ic_goshow=0x7f02000a;
        public static final int common_ic_waiting_purgy=0x7f02000b;
        public static final int common_list_header_bg=0x7f02000c;
        public static final int common_logo_callrecorder=0x7f02000d;
        public static final int common_logo_screenshot=0x7f02000e;
        public static final int common_logo_voicerecorder=0x7f02000f;
        public static final int custom_dialog_bg=0x7f020028;
        public static final int custom_dialog_btn_green=0x7f020029;
        public static final int custom_dialog_btn_green_pressed=0x7f02002a;
        public static final int custom_dialog_btn_red=0x7f02002b;
        public static final int custom_dialog_btn_red_pressed=0x7f02002c;
        public static final int custom_dialog_btn_white=0x7f02002d;
        public static final int custom_dialog_btn_white_pressed=0x7f02002e;
    }
    public static final class id {
        public static final int bottom_buttons=0x7f08002e;
        public static final int bottom_buttons_extra=0x7f080031;
        public static final int dlg_content=0x7f08002c;
        public static final int dlg_msg=0x7f08002d;
        public static final int loading_process_dialog_progressBar=0x7f080029;
        public static final int loading_text=0x7f08002a;
        public static final int negativeButton=0x7f080030;
        public static final int neutralButton=0x7f080032;
        public static final int parent_layout=0x7f08002b;
        public static final int positiveButton=0x7f08002f;
    }
    public static final class layout {
        public static final int common_process_dialog=0x7f030004;
        public static final int custom_dialog=0x7f030005;
    }
    public static final class string {
        public static final int common_lang_about=0x7f09001a;
        public static final int common_lang_about_message=0x7f09001f;
        public static final int common_lang_add=0x7f09001b;
        public static final int common_lang_add_from_contacts=0x7f09001c;
        public static final int common_lang_adjust_record_volume=0x7f090042;
        public static final int common_lang_call=0x7f09001d;
        public static final int common_lang_call_recorder=0x7f09003b;
        public static final int common_lang_cancel=0x7f090020;
        public static final int common_lang_count=0x7f090022;
        public static final int common_lang_delete=0x7f090023;
        public static final int common_lang_delete_confirm_msg=0x7f090021;
        public static final int common_lang_delete_record_confirm_msg=0x7f09003a;
        public static final int common_lang_directory=0x7f090024;
        public static final int common_lang_error_missing_file=0x7f09002f;
        public static final int common_lang_error_no_sd_card=0x7f090030;
        public static final int common_lang_error_no_space=0x7f090031;
        public static final int common_lang_export=0x7f090025;
        public static final int common_lang_export_ok=0x7f090039;
        public static final int common_lang_feedback=0x7f090026;
        public static final int common_lang_feedback_msg=0x7f090027;
        public static final int common_lang_input_file_name=0x7f090029;
        public static final int common_lang_later=0x7f09002a;
        public static final int common_lang_loading=0x7f09002b;
        public static final int common_lang_message=0x7f09002c;
        public static final int common_lang_never=0x7f09002d;
        public static final int common_lang_no_record=0x7f09002e;
        public static final int common_lang_no_sd_card=0x7f09003c;
        public static final int common_lang_not_enough_storage=0x7f09003d;
        public static final int common_lang_ok=0x7f090032;
        public static final int common_lang_prompt_record_volume=0x7f090043;
        public static final int common_lang_rate=0x7f090033;
        public static final int common_lang_rate_5_star_msg=0x7f090028;
        public static final int common_lang_record_volume_string=0x7f090041;
        public static final int common_lang_saving=0x7f090034;
        public static final int common_lang_send=0x7f090035;
        public static final int common_lang_send_mail=0x7f090036;
        public static final int common_lang_settings=0x7f090037;
        public static final int common_lang_share=0x7f090038;
        public static final int common_lang_share_message=0x7f09001e;
        public static final int common_lang_show_notitication=0x7f090040;
        public static final int common_lang_super_screenshot=0x7f09003f;
        public static final int common_lang_voice_recorder=0x7f09003e;
    }
    public static final class style {
        public static final int Custom_Dialog=0x7f0c0000;
        public static final int common_process_dialog_style=0x7f0c0001;
    }
}
