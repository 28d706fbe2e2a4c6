/*
 * Feeds a RecyclerView with jobs in two modes. setJobs builds a flat list in which a completed or
 * cancelled run is preceded by a section header, with selected jobs highlighted. setRouteItems
 * shows headerless, numbered route rows. The items list and the isRouteEnabled flag together
 * decide the view type and the binding, so both are replaced together. After a rebuild, the base
 * class's last swiped position and direction pick targeted notifications instead of a full
 * refresh, and row clicks and long clicks are posted to the shared EventBus.
 */
package com.app.yardbook.presentation.job;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.yardbook.R;
import com.app.yardbook.databinding.RecyclerHeaderJobBinding;
import com.app.yardbook.databinding.RecyclerItemJobBinding;
import com.app.yardbook.databinding.RecyclerItemRouteItemBinding;
import com.app.yardbook.presentation.job.event.JobItemClickEvent;
import com.app.yardbook.presentation.job.event.JobItemLongClickEvent;
import com.app.yardbook.presentation.job.model.JobRecyclerItem;
import com.bribedor.domain.job.Job;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class JobRecyclerViewAdapter extends BaseJobRecyclerViewAdapter {

  private Context context;
  private List<JobRecyclerItem> items = new ArrayList<>();
  /**
   * True after setRouteItems and false after setJobs; when true, every row uses the route layout.
   */
  private boolean isRouteEnabled = false;
  /**
   * Jobs highlighted in list mode; membership is tested with Job.equals.
   */
  private List<Job> selectedJobs = new ArrayList<>();

  JobRecyclerViewAdapter(Context context, EventBus eventBus) {
    super(eventBus);
    this.context = context;
  }

  public Context getContext() {
    return context;
  }

  /**
   * Adding is skipped if the job is already present; only the given row is redrawn.
   */
  public void setJobSelected(Job job, boolean isSelected, int position) {
    if (isSelected) {
      if (!selectedJobs.contains(job)) {
        selectedJobs.add(job);
      }
    } else {
      selectedJobs.remove(job);
    }
    notifyItemChanged(position);
  }

  public void dropSelections() {
    selectedJobs.clear();
    notifyDataSetChanged();
  }

  @Override
  protected Job getJobByPosition(int position) {
    return items.get(position).getJob();
  }

  public void setJobs(List<Job> jobs) {
    isRouteEnabled = false;
    int oldItemCount = items.size();
    items.clear();

    // A header is added whenever the status differs from the previous job's, so equal statuses are
    // expected to be adjacent. For example, ACTIVE, COMPLETED, COMPLETED, CANCELLED gives A,
    // completed header, C, C, cancelled header, X; active jobs get no header.
    for (int i = 0; i != jobs.size(); i++) {
      Job job = jobs.get(i);
      switch (job.getStatus()) {

        case COMPLETED: {
          if (i > 0) {
            Job prevJob = jobs.get(i - 1);
            if (job.getStatus() != prevJob.getStatus()) {
              items.add(JobRecyclerItem.createHeader(
                  context.getString(R.string.recycler_header_completed)));
            }
          } else {
            items.add(JobRecyclerItem.createHeader(
                context.getString(R.string.recycler_header_completed)));
          }
          break;
        }

        case CANCELLED: {
          if (i > 0) {
            Job prevJob = jobs.get(i - 1);
            if (job.getStatus() != prevJob.getStatus()) {
              items.add(JobRecyclerItem.createHeader(
                  context.getString(R.string.recycler_header_cancelled)));
            }
          } else {
            items.add(JobRecyclerItem.createHeader(
                context.getString(R.string.recycler_header_cancelled)));
          }
          break;
        }
      }
      items.add(JobRecyclerItem.createItem(job));
    }

    // A position above -1 means this rebuild follows a swipe, so targeted notifications are used.
    if (getLastSwipedPosition() > -1) {
      // Direction 1: the job keeps its row, and only that row is redrawn.
      if (getSwipeDirection() == 1) {
        Log.d("My", "NotifyItemChanged()");
        notifyItemChanged(getLastSwipedPosition());
      } else {
        // Other direction: the job may have moved to another section, so its new index is looked
        // up.
        int newPosition = calcSwipedToRightNewPosition();
        if (items.size() != oldItemCount) {
          // A section header appeared or went away, so the whole list is refreshed.
          notifyDataSetChanged();
        } else if (newPosition > -1) {
          Log.d("My", "NotifyItemRemoved() && NotifyItemInserted()");
          notifyItemRemoved(getLastSwipedPosition());
          notifyItemInserted(newPosition);
        }
        // Headers are redrawn because their positions or neighbours may have shifted.
        for (int i = 0; i != items.size(); i++) {
          if (items.get(i).isSectionHeader()) {
            notifyItemChanged(i);
          }
        }
      }
      // Reset so the next rebuild does a full refresh unless another swipe happens first.
      setLastSwipedPosition(-1);
    } else {
      notifyDataSetChanged();
    }
  }

  /**
   * Route mode has no headers; every row is a job, in the given order.
   */
  void setRouteItems(List<Job> jobs) {
    isRouteEnabled = true;
    items.clear();
    for (Job job : jobs) {
      items.add(JobRecyclerItem.createItem(job));
    }
    if (getLastSwipedPosition() > -1) {
      notifyItemChanged(getLastSwipedPosition());
      setLastSwipedPosition(-1);
    } else {
      notifyDataSetChanged();
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    RecyclerView.ViewHolder holder = null;

    // View types are layout resource ids, so each case matches one layout.
    switch (viewType) {

      case R.layout.recycler_header_job: {
        RecyclerHeaderJobBinding headerBinding =
            DataBindingUtil.inflate(inflater, R.layout.recycler_header_job, parent, false);
        holder = new ViewHolderHeader(headerBinding);
        break;
      }

      case R.layout.recycler_item_job: {
        RecyclerItemJobBinding itemBinding =
            DataBindingUtil.inflate(inflater, R.layout.recycler_item_job, parent, false);
        holder = new ViewHolderJob(itemBinding, getEventBus());
        break;
      }

      case R.layout.recycler_item_route_item: {
        RecyclerItemRouteItemBinding binding =
            DataBindingUtil.inflate(inflater, R.layout.recycler_item_route_item, parent, false);
        holder = new ViewHolderRouteItem(binding, getEventBus());
        break;
      }

      default: {
        throw new IllegalStateException("ViewType is not declared");
      }
    }

    return holder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    JobRecyclerItem item = items.get(position);
    // Each cast matches the view type that getItemViewType returned for the same position.
    if (item.isSectionHeader()) {
      ((ViewHolderHeader) holder).bind(item.getTitle());
    } else {
      if (isRouteEnabled) {
        ((ViewHolderRouteItem) holder).bind(item.getJob(), position);
      } else {
        ((ViewHolderJob) holder).bind(item.getJob(), position, selectedJobs);
      }
    }
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public int getItemViewType(int position) {
    // In route mode every row uses the route layout, since setRouteItems adds no headers.
    if (isRouteEnabled) {
      return R.layout.recycler_item_route_item;
    } else {
      return items.get(position).isSectionHeader() ?
          R.layout.recycler_header_job : R.layout.recycler_item_job;
    }
  }

  // position of the last swiped job in the rebuilt item list, or -1
  private int calcSwipedToRightNewPosition() {
    if (getLastSwipedJob() == null) {
      return -1;
    }
    for (int i = 0; i != items.size(); i++) {
      JobRecyclerItem item = items.get(i);
      // Matched by id rather than equality, so a reloaded copy of the swiped job is still found.
      if (!item.isSectionHeader() && getLastSwipedJob().getId() == item.getJob().getId()) {
        return i;
      }
    }
    return -1;
  }

  public static class ViewHolderHeader extends RecyclerView.ViewHolder {

    private RecyclerHeaderJobBinding binding;

    ViewHolderHeader(RecyclerHeaderJobBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public void bind(String title) {
      binding.setTitle(title);
    }
  }

  public static class ViewHolderJob extends RecyclerView.ViewHolder {

    private RecyclerItemJobBinding binding;
    private EventBus eventBus;

    ViewHolderJob(RecyclerItemJobBinding binding, EventBus eventBus) {
      super(binding.getRoot());
      this.binding = binding;
      this.eventBus = eventBus;
    }

    public RecyclerItemJobBinding getBinding() {
      return binding;
    }

    public void bind(Job job, int position, List<Job> selectedJobs) {
      binding.setJob(job);

      // Selected jobs get a flat grey background instead of the default selector.
      binding.layoutRoot.setBackgroundResource(selectedJobs.contains(job) ?
          R.color.grey_300 : R.drawable.selector_list_item_default);

      binding.layoutRoot.setOnClickListener((view) -> {
        eventBus.post(new JobItemClickEvent(view, job, position));
      });

      binding.layoutRoot.setOnLongClickListener(view -> {
        eventBus.post(new JobItemLongClickEvent(view, job, position));
        return true;
      });
    }
  }

  public static class ViewHolderRouteItem extends RecyclerView.ViewHolder {

    private RecyclerItemRouteItemBinding binding;
    private EventBus eventBus;

    ViewHolderRouteItem(RecyclerItemRouteItemBinding binding, EventBus eventBus) {
      super(binding.getRoot());
      this.binding = binding;
      this.eventBus = eventBus;
    }

    void bind(Job job, int position) {
      binding.setJob(job);
      // The number shown is the 1-based adapter position, which is the job's place in the route
      // list.
      binding.position.setText(String.valueOf(position + 1));
      binding.getRoot().setOnClickListener(
          view -> eventBus.post(new JobItemClickEvent(view, job, position)));
    }
  }
}
