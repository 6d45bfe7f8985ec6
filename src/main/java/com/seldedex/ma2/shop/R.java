package com.seldedex.ma2.shop;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int buttonColor = 2130968705;

        public static final int buttonTextColor = 2130968713;

        public static final int columns = 2130968852;

        public static final int tagGroupId = 2130969599;
    }

    public static final class color {
        private color() {}

        public static final int maShopDetailDividerColor = 2131100102;
    }

    public static final class dimen {
        private dimen() {}

        public static final int ma_shop_detail_divider_height = 2131165512;

        public static final int ma_shop_detail_external_link_max_padding = 2131165513;

        public static final int ma_shop_detail_image_divider_width = 2131165514;

        public static final int ma_shop_info_window_container_width = 2131165515;

        public static final int ma_shop_info_window_content_width = 2131165516;

        public static final int ma_shop_info_window_image_height = 2131165517;

        public static final int ma_shop_info_window_image_width = 2131165518;
    }

    public static final class drawable {
        private drawable() {}

        public static final int ma_shop_detail_add_favorite_button = 2131230964;

        public static final int ma_shop_detail_remove_favorite_button = 2131230965;

        public static final int ma_shop_detail_route_to_shop_button = 2131230966;

        public static final int ma_shop_favorite_list_cell_no_image = 2131230967;

        public static final int ma_shop_list_cell_no_image = 2131230968;

        public static final int ma_shop_list_divider = 2131230969;

        public static final int ma_shop_map_pin_image = 2131230970;

        public static final int ma_shop_search_keyword_cell_delete_image = 2131230973;

        public static final int ma_shop_search_keyword_cell_icon_image = 2131230974;

        public static final int ma_shop_search_keyword_textfield_clear_button_image = 2131230975;

        public static final int ma_shop_search_keyword_textfield_icon_image = 2131230976;

        public static final int ma_shop_search_list_cell_no_image = 2131230977;

        public static final int ma_shop_search_list_keyword_textfield_clear_button_image = 2131230978;

        public static final int ma_shop_search_list_keyword_textfield_icon_image = 2131230979;

        public static final int ma_shop_search_list_open_filtering_button = 2131230980;

        public static final int ma_shop_search_map_annotation_disclosure_indicator = 2131230981;

        public static final int ma_shop_search_map_current_location_button = 2131230982;

        public static final int ma_shop_search_map_handle = 2131230983;

        public static final int ma_shop_search_map_keyword_textfield_clear_button_image = 2131230984;

        public static final int ma_shop_search_map_keyword_textfield_icon_image = 2131230985;

        public static final int ma_shop_search_map_open_filtering_button = 2131230986;

        public static final int ma_shop_search_widemap_list_cell_no_image = 2131230987;

        public static final int ma_shop_search_widemap_map_annotation_disclosure_indicator = 2131230988;

        public static final int ma_shop_search_widemap_map_current_location_button = 2131230989;

        public static final int ma_shop_search_widemap_map_handle = 2131230990;

        public static final int ma_shop_search_widemap_map_keyword_textfield_clear_button_image = 2131230991;

        public static final int ma_shop_search_widemap_map_keyword_textfield_icon_image = 2131230992;

        public static final int ma_shop_search_widemap_map_open_filtering_button = 2131230993;

        public static final int ma_shop_tag_filtering_close_button = 2131230994;

        public static final int ma_shop_tag_filtering_prefecture_disclosure_indicator = 2131230995;

        public static final int ma_shop_tag_filtering_prefecture_icon_image = 2131230996;

        public static final int ma_shop_tag_filterling_cell_selection_mark = 2131230997;
    }

    public static final class id {
        private id() {}

        public static final int address_text = 2131361866;

        public static final int bottom_sheet = 2131361906;

        public static final int button_cancel = 2131361930;

        public static final int button_delete = 2131361933;

        public static final int button_external_link = 2131361935;

        public static final int button_search_condition_clear = 2131361937;

        public static final int button_show_list = 2131361938;

        public static final int button_show_route = 2131361939;

        public static final int button_submit = 2131361940;

        public static final int checkbox = 2131361960;

        public static final int checkbox_favorite = 2131361961;

        public static final int columns_2 = 2131361978;

        public static final int columns_3 = 2131361979;

        public static final int compose_container = 2131361981;

        public static final int container = 2131361990;

        public static final int content_container = 2131362002;

        public static final int content_handle = 2131362003;

        public static final int fab = 2131362077;

        public static final int frame_dummy_shadow = 2131362106;

        public static final int half_expanded_loading_view = 2131362122;

        public static final int image_view = 2131362154;

        public static final int image_view_arrow = 2131362155;

        public static final int image_view_history = 2131362163;

        public static final int image_view_tag = 2131362170;

        public static final int image_view_title = 2131362171;

        public static final int list_state_view = 2131362210;

        public static final int loading_view = 2131362238;

        public static final int map_container = 2131362243;

        public static final int parent_layout = 2131362360;

        public static final int prefecture_container = 2131362374;

        public static final int progress_circular = 2131362375;

        public static final int recycler = 2131362382;

        public static final int recycler_view_tag = 2131362385;

        public static final int scroll_view = 2131362417;

        public static final int search_condition_container = 2131362423;

        public static final int shop_cell_body1 = 2131362436;

        public static final int shop_cell_body2 = 2131362437;

        public static final int shop_cell_image = 2131362438;

        public static final int shop_cell_title = 2131362439;

        public static final int shop_container = 2131362440;

        public static final int shop_detail_container = 2131362441;

        public static final int shop_detail_image_container = 2131362442;

        public static final int shop_detail_tag_container = 2131362443;

        public static final int shop_filtered_column_header = 2131362444;

        public static final int shop_filtered_column_labels = 2131362445;

        public static final int shop_filtered_column_reset = 2131362446;

        public static final int shop_list_container = 2131362447;

        public static final int shop_search_bar_editor = 2131362448;

        public static final int shop_search_bar_editor_end_icon = 2131362449;

        public static final int shop_search_bar_editor_input = 2131362450;

        public static final int shop_search_bar_filter = 2131362451;

        public static final int shop_search_bar_filter_icon = 2131362452;

        public static final int shop_search_list_shops = 2131362453;

        public static final int shop_search_tag_container = 2131362454;

        public static final int shop_search_view_container = 2131362455;

        public static final int shop_search_widemap_fab = 2131362456;

        public static final int shop_search_widemap_filtered = 2131362457;

        public static final int shop_search_widemap_header = 2131362458;

        public static final int shop_search_widemap_map_host = 2131362459;

        public static final int shop_search_widemap_map_padding = 2131362460;

        public static final int shop_search_widemap_sheet = 2131362461;

        public static final int shop_search_widemap_sheet_button = 2131362462;

        public static final int shop_search_widemap_sheet_handle = 2131362463;

        public static final int shop_search_widemap_sheet_list = 2131362464;

        public static final int shop_search_widemap_sheet_list_body = 2131362465;

        public static final int shop_search_widemap_sheet_list_loading = 2131362466;

        public static final int shop_search_widemap_sheet_list_state = 2131362467;

        public static final int shop_search_widemap_sheet_shadow = 2131362468;

        public static final int shop_search_widemap_shops = 2131362469;

        public static final int swipe_refresh = 2131362517;

        public static final int text_input_edit_search = 2131362550;

        public static final int text_input_search = 2131362553;

        public static final int text_view_body = 2131362558;

        public static final int text_view_body_1 = 2131362559;

        public static final int text_view_body_2 = 2131362560;

        public static final int text_view_content = 2131362562;

        public static final int text_view_prefecture = 2131362576;

        public static final int text_view_shop_address = 2131362585;

        public static final int text_view_shop_name = 2131362586;

        public static final int text_view_tag = 2131362588;

        public static final int text_view_tag_title = 2131362589;

        public static final int text_view_title = 2131362590;

        public static final int text_view_word = 2131362595;

        public static final int toolbar = 2131362611;

        public static final int toolbar_container = 2131362612;

        public static final int view_container = 2131362672;

        public static final int view_map_container = 2131362681;

        public static final int view_tag_grid = 2131362689;

        public static final int view_tags = 2131362690;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_nautilus_favorite_shop = 2131558439;

        public static final int activity_nautilus_prefecture = 2131558441;

        public static final int activity_nautilus_shop_detail = 2131558442;

        public static final int activity_nautilus_shop_list = 2131558443;

        public static final int activity_nautilus_shop_search_tag = 2131558444;

        public static final int activity_nautilus_shop_search_view = 2131558445;

        public static final int activity_nautilus_shop_search_word = 2131558446;

        public static final int fragment_nautilus_favorite_shop_list = 2131558503;

        public static final int fragment_nautilus_prefecture = 2131558506;

        public static final int fragment_nautilus_shop_detail = 2131558507;

        public static final int fragment_nautilus_shop_list = 2131558508;

        public static final int fragment_nautilus_shop_search = 2131558509;

        public static final int fragment_nautilus_shop_search_list = 2131558510;

        public static final int fragment_nautilus_shop_search_result_list = 2131558511;

        public static final int fragment_nautilus_shop_search_tag = 2131558512;

        public static final int fragment_nautilus_shop_search_widemap = 2131558514;

        public static final int fragment_nautilus_shop_search_word = 2131558515;

        public static final int shop_cell = 2131558606;

        public static final int shop_filtered_column = 2131558607;

        public static final int shop_search_bar = 2131558608;

        public static final int view_favorite_shop_list_item = 2131558638;

        public static final int view_shop_detail_external_link = 2131558651;

        public static final int view_shop_detail_image_container_multiple = 2131558652;

        public static final int view_shop_detail_image_container_single = 2131558653;

        public static final int view_shop_detail_image_multiple = 2131558654;

        public static final int view_shop_detail_image_single = 2131558655;

        public static final int view_shop_detail_information = 2131558656;

        public static final int view_shop_detail_map_container = 2131558657;

        public static final int view_shop_detail_name_multiple_image = 2131558658;

        public static final int view_shop_detail_name_single_image = 2131558659;

        public static final int view_shop_detail_tag = 2131558660;

        public static final int view_shop_detail_tag_container = 2131558661;

        public static final int view_shop_list_item = 2131558662;

        public static final int view_shop_search_condition = 2131558663;

        public static final int view_shop_search_prefecture = 2131558664;

        public static final int view_shop_search_tag_grid = 2131558665;

        public static final int view_shop_search_word = 2131558666;

        public static final int view_shop_tag = 2131558667;

        public static final int view_tagged_shop_info_window = 2131558672;
    }

    public static final class style {
        private style() {}

        public static final int NautilusCircleImageView = 2131951915;

        public static final int NautilusOutlinedButton_ShopLink = 2131951917;

        public static final int ShopActionButtonS = 2131952004;
    }

    public static final class styleable {
        private styleable() {}

        public static final int NautilusShopActionButton_buttonColor = 0;

        public static final int NautilusShopActionButton_buttonTextColor = 1;

        public static final int NautilusShopSearchTagCellView_columns = 0;

        public static final int NautilusShopSearchTagCellView_tagGroupId = 1;

        public static final int[] NautilusShopActionButton = {2130968705, 2130968713};

        public static final int[] NautilusShopSearchTagCellView = {2130968852, 2130969599};
    }
}
