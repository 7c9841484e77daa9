/*
 * Drives a search screen from one text box. An empty box shows the stored history. Each edit
 * cancels the previous suggestion request and, for non-empty text, starts a new one whose reply
 * fills the suggestion list. Pressing the keyboard's search action with text runs openSearch,
 * which moves that text to the front of the history, saves it and opens SearchProducts. The
 * history list object is shared with both adapters, and onDestroyView cancels any pending request
 * and hides the keyboard.
 */
package in.fennolix.android.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import in.fennolix.android.R;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.adapters.AutoSearchResultAdapter;
import in.fennolix.android.adapters.SearchResultAdapter;
import in.fennolix.android.databinding.ActivitySearchResultBinding;
import in.fennolix.android.model.AutoCompleteSearchResponse;
import in.fennolix.android.utils.Config;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Search screen: shows the saved search history (search_table/search_key) while the box is empty,
 * autocomplete suggestions while typing, and opens SearchProducts for a picked or submitted text.
 */
public class SearchResult extends ParentFragment {
    ActivitySearchResultBinding mBinding;
    /**
     * The saved history, newest first; the adapters reorder and save this same list.
     */
    List<String> search_list;
    Call<AutoCompleteSearchResponse> autoCall;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.activity_search_result, container, false);
        // Read once per view creation; later changes are made to this same list object and saved
        // back with saveSearchDataInPref.
        search_list = mPref.getSearchPrefData("search_table", "search_key");
        mBinding.recentSearchRv.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.autoSearchRv.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts in history mode, before any text has been typed.
        showHistory();

        mBinding.searchEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so typing only spaces counts as empty and shows the history again.
                String text = s.toString().trim();
                // Cancels the older request first, so only the newest text's reply can fill the
                // suggestion list, and the cancelled call arrives in onFailure.
                if (autoCall != null) {
                    autoCall.cancel();
                }
                if (text.isEmpty()) {
                    showHistory();
                } else {
                    autocomplete(text);
                }
            }
        });

        mBinding.searchEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled here; returning false for any other action
                // lets the default editor handling run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String text = mBinding.searchEdt.getText().toString().trim();
                    if (!text.isEmpty()) {
                        openSearch(text);
                    }
                    // Consumed even when the box is empty, so an empty search does nothing.
                    return true;
                }
                return false;
            }
        });
        mBinding.searchEdt.requestFocus();
        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        ((MainActivity) getActivity()).lockUnlockDrawer(1);
        MainActivity.title.setText("Search");
        Config.stopServices();
        Config.getCartList(getActivity(), true, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (autoCall != null) {
            autoCall.cancel();
        }
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides any soft keyboard the search box raised, so it does not stay up over the next
        // screen.
        imm.hideSoftInputFromWindow(mBinding.getRoot().getWindowToken(), 0);
    }

    private void showHistory() {
        mBinding.progressBar.setVisibility(View.GONE);
        mBinding.autoSearchRv.setVisibility(View.GONE);
        // The recent panel is hidden when there is no history, which leaves the screen empty.
        mBinding.recentSearchPanel.setVisibility(search_list.isEmpty() ? View.GONE : View.VISIBLE);
        // A fresh adapter each time picks up any reordering that the other adapter or openSearch
        // made to the shared list.
        mBinding.recentSearchRv.setAdapter(new SearchResultAdapter(mActivity, search_list, mConstant, mPref));
    }

    private void autocomplete(String text) {
        mBinding.progressBar.setVisibility(View.VISIBLE);
        // Hides the history while suggestions load; an earlier suggestion list stays visible until
        // the reply arrives.
        mBinding.recentSearchPanel.setVisibility(View.GONE);
        autoCall = apiInterface.autocomplete(text);
        autoCall.enqueue(new Callback<AutoCompleteSearchResponse>() {
            @Override
            public void onResponse(Call<AutoCompleteSearchResponse> call, Response<AutoCompleteSearchResponse> response) {
                mBinding.progressBar.setVisibility(View.GONE);
                // A 200 with no result list, or any other code, hides the suggestions instead of
                // showing stale ones.
                if (response.code() == 200 && response.body().getResult() != null) {
                    mBinding.autoSearchRv.setVisibility(View.VISIBLE);
                    mBinding.autoSearchRv.setAdapter(new AutoSearchResultAdapter(mActivity, response.body().getResult(), mConstant, mPref, search_list));
                } else {
                    mBinding.autoSearchRv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<AutoCompleteSearchResponse> call, Throwable t) {
                // A cancelled call was replaced by a newer text; its views are left to that one.
                if (!call.isCanceled()) {
                    mBinding.progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Puts the text at the front of the history (once, compared without case), saves it and opens
     * the product search for it.
     */
    private void openSearch(String text) {
        // Removes at most one earlier entry that matches without case, then inserts at the front.
        // With [Pizza, burger] and the text pizza, the list becomes [pizza, burger], taking the
        // newer spelling.
        for (int i = 0; i < search_list.size(); i++) {
            if (search_list.get(i).equalsIgnoreCase(text)) {
                search_list.remove(i);
                break;
            }
        }
        search_list.add(0, text);
        // The whole list is saved, not just the new entry.
        mPref.saveSearchDataInPref("search_table", "search_key", search_list);

        Bundle bundle = new Bundle();
        bundle.putString("text", text);
        SearchProducts searchProducts = new SearchProducts();
        searchProducts.setArguments(bundle);
        mActivity.loadFragment(searchProducts, true);
    }
}
